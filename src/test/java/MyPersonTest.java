/*
 * Checks with JUnit what MyPerson is expected to do: links and their values, the best-linked id,
 * tags, message order, running totals and both kinds of equality. JUnit Jupiter makes a new
 * instance per test method, so me, p2, p3 and p4 start fresh each time.
 */
import com.oocourse.spec3.main.Message;
import com.oocourse.spec3.main.NoticeMessage;
import com.oocourse.spec3.main.Person;
import com.oocourse.spec3.main.Tag;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class MyPersonTest {
    /**
     * Being a HashSet lets a test compare it to a plain set, and its fixed id 7 is the key the tag
     * test uses.
     */
    static class SetTag extends HashSet<Person> implements Tag {
        public int getId() {
            return 7;
        }

        public boolean hasPerson(Person person) {
            return contains(person);
        }

        public void delPerson(Person person) {
            remove(person);
        }
    }

    /**
     * Empty, so instances compare by identity, and the list assertions check the exact objects and
     * their order.
     */
    static class Notice implements NoticeMessage {
    }

    private final MyPerson me = new MyPerson(1, "Me", 20);
    private final MyPerson p2 = new MyPerson(2, "B", 21);
    private final MyPerson p3 = new MyPerson(3, "C", 22);
    private final MyPerson p4 = new MyPerson(4, "D", 23);

    @Test
    void links() {
        me.AddLink(p2, 5);
        assertTrue(me.isLinked(p2));
        assertEquals(5, me.queryValue(p2));
        assertTrue(me.isLinked(me));
        assertEquals(0, me.queryValue(me));
        assertFalse(me.isLinked(p3));
        assertEquals(0, me.queryValue(p3));
    }

    @Test
    void bestId() {
        assertEquals(Integer.MAX_VALUE, me.BestId());
        me.AddLink(p3, 5);
        me.AddLink(p4, 9);
        assertEquals(4, me.BestId());
        // p2 ties p4 at 9 and wins with the smaller id.
        me.AddLink(p2, 9);
        assertEquals(2, me.BestId());
        // Trace: p2 goes 9 - 6 = 3, so p4 leads; p3 goes 5 + 4 = 9, ties p4 and wins; p2 goes 3 +
        // 7 = 10 and leads; p2 goes 10 - 5 = 5 and drops back behind p3.
        me.ModifyLink(p2, -6);
        assertEquals(4, me.BestId());
        me.ModifyLink(p3, 4);
        assertEquals(3, me.BestId());
        me.ModifyLink(p2, 7);
        assertEquals(2, me.BestId());
        me.ModifyLink(p2, -5);
        assertEquals(3, me.BestId());
        // p2 ends at -5 and p3 and p4 at 0, so no link is left.
        me.ModifyLink(p2, -10);
        me.ModifyLink(p3, -9);
        me.ModifyLink(p4, -9);
        assertEquals(Integer.MAX_VALUE, me.BestId());
    }

    @Test
    void removingLinkDropsPersonFromTags() {
        SetTag tag = new SetTag();
        tag.addAll(Arrays.asList(p2, p3));
        me.addTag(tag);
        me.AddLink(p2, 3);
        me.ModifyLink(p2, -3);
        assertFalse(me.isLinked(p2));
        assertEquals(0, me.queryValue(p2));
        // Empty() is expected to be true once the only link is gone, even though the tag still
        // holds p3.
        assertTrue(me.Empty());
        assertEquals(new HashSet<>(Arrays.asList(p3)), tag);
    }

    @Test
    void tags() {
        SetTag tag = new SetTag();
        me.addTag(tag);
        assertTrue(me.containsTag(7));
        assertSame(tag, me.getTag(7));
        me.delTag(7);
        assertFalse(me.containsTag(7));
    }

    @Test
    void messages() {
        Message[] sent = new Message[6];
        for (int i = 0; i < 6; i++) {
            sent[i] = i % 2 == 0 ? new Notice() : new Message() { };
            me.AddMessage(sent[i]);
        }
        // Newest first and capped at five, so sent[0] is left out.
        assertEquals(Arrays.asList(sent[5], sent[4], sent[3], sent[2], sent[1]), me.getReceivedMessages());
        // Clearing the returned list must not touch the stored messages.
        me.getReceivedMessages().clear();
        assertEquals(6, me.getMessages().size());
        me.ClearNotice();
        assertEquals(Arrays.asList(sent[5], sent[3], sent[1]), me.getMessages());
    }

    @Test
    void moneyAndSocialValueAddUp() {
        me.addMoney(10);
        me.addMoney(-3);
        me.addSocialValue(4);
        me.addSocialValue(5);
        assertEquals(7, me.getMoney());
        assertEquals(9, me.getSocialValue());
    }

    @Test
    void comparing() {
        assertEquals(me, new MyPerson(1, "Other", 99));
        assertNotEquals(me, p2);
        MyPerson twin = new MyPerson(1, "Me", 20);
        me.AddLink(p2, 5);
        twin.AddLink(p2, 5);
        assertTrue(me.strictEquals(twin));
        MyPerson more = new MyPerson(1, "Me", 20);
        more.AddLink(p3, 1);
        // Each differs from me in one thing (id, name, age or an extra link to p3), and all get
        // the same link to p2.
        List<MyPerson> others = Arrays.asList(new MyPerson(9, "Me", 20), new MyPerson(1, "X", 20),
                new MyPerson(1, "Me", 30), more);
        for (MyPerson other : others) {
            other.AddLink(p2, 5);
            assertFalse(me.strictEquals(other));
        }
        // A link value of 6 against 5 is enough to break strictEquals.
        twin.ModifyLink(p2, 1);
        assertFalse(me.strictEquals(twin));
    }
}
