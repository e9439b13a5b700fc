/*
 * Walks one MyPerson, Ann, through each of its jobs and prints the results, using Tag and Message
 * types of its own. Every step acts on the same ann, so later link changes start from earlier
 * values, and the tag must be added before a link drops. The expected outputs noted below follow
 * what MyPersonTest asserts.
 */
import com.oocourse.spec3.main.Message;
import com.oocourse.spec3.main.NoticeMessage;
import com.oocourse.spec3.main.Person;
import com.oocourse.spec3.main.Tag;

import java.util.HashSet;
import java.util.Set;

// Does the caller's part for MyPerson: its own tag and messages, and one call of each job.
public class Example {
    static class SimpleTag implements Tag {
        private final int id;
        /**
         * Left package-visible because Tag has no add method, so main fills it directly.
         */
        final Set<Person> persons = new HashSet<>();

        SimpleTag(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public boolean hasPerson(Person person) {
            return persons.contains(person);
        }

        public void delPerson(Person person) {
            persons.remove(person);
        }
    }

    static class Text implements Message {
        private final String text;

        Text(String text) {
            this.text = text;
        }

        public String toString() {
            return text;
        }
    }

    /**
     * Prints as text, but its NoticeMessage type is what ClearNotice is expected to strip.
     */
    static class Notice extends Text implements NoticeMessage {
        Notice(String text) {
            super(text);
        }
    }

    public static void main(String[] args) {
        MyPerson ann = new MyPerson(1, "Ann", 30);
        MyPerson bob = new MyPerson(2, "Bob", 25);
        MyPerson cat = new MyPerson(3, "Cat", 41);
        MyPerson dan = new MyPerson(4, "Dan", 19);
        ann.AddLink(bob, 5);
        // Cat and dan tie at 8, and a tie is expected to go to the smaller id, 3.
        ann.AddLink(cat, 8);
        ann.AddLink(dan, 8);
        System.out.println("links: isLinked(bob)=" + ann.isLinked(bob) + " queryValue(bob)=" + ann.queryValue(bob)
                + " isLinked(self)=" + ann.isLinked(ann) + " queryValue(self)=" + ann.queryValue(ann));
        MyPerson eve = new MyPerson(5, "Eve", 22);
        System.out.println("unlinked: isLinked(eve)=" + ann.isLinked(eve) + " queryValue(eve)=" + ann.queryValue(eve));
        System.out.println("best (cat and dan tie at 8): " + ann.BestId());

        SimpleTag friends = new SimpleTag(10);
        friends.persons.add(bob);
        friends.persons.add(cat);
        ann.addTag(friends);
        System.out.println("tags: containsTag(10)=" + ann.containsTag(10) + " getTag(10) is friends="
                + (ann.getTag(10) == friends));

        // Bob goes from 5 + 4 = 9, above the 8s, so best should print 2; then 9 - 6 = 3 sends best
        // back to cat, 3.
        ann.ModifyLink(bob, 4);
        System.out.println("raise bob by 4: value=" + ann.queryValue(bob) + " best=" + ann.BestId());
        ann.ModifyLink(bob, -6);
        System.out.println("weaken bob by 6: value=" + ann.queryValue(bob) + " best=" + ann.BestId());
        // Cat reaches 0, which is expected to unlink cat and delete cat from friends while bob
        // stays; dan is then best at 8.
        ann.ModifyLink(cat, -8);
        System.out.println("take cat to 0: isLinked(cat)=" + ann.isLinked(cat) + " friends hasPerson(cat)="
                + friends.hasPerson(cat) + " hasPerson(bob)=" + friends.hasPerson(bob) + " best=" + ann.BestId());
        ann.delTag(10);
        System.out.println("delTag(10): containsTag(10)=" + ann.containsTag(10));

        for (int i = 1; i <= 7; i++) {
            // i % 3 == 0 makes i = 3 and 6 notices, and the rest are texts.
            ann.AddMessage(i % 3 == 0 ? new Notice("notice" + i) : new Text("text" + i));
        }
        // Expected newest first, text7 down to text1; received should hold only the newest five.
        System.out.println("messages: " + ann.getMessages());
        System.out.println("received: " + ann.getReceivedMessages());
        ann.ClearNotice();
        // notice6 and notice3 should be gone, leaving text7, text5, text4, text2 and text1.
        System.out.println("after ClearNotice: " + ann.getMessages());

        ann.addMoney(100);
        ann.addMoney(-30);
        ann.addSocialValue(7);
        ann.addSocialValue(5);
        System.out.println("money=" + ann.getMoney() + " socialValue=" + ann.getSocialValue());

        MyPerson ann2 = new MyPerson(1, "Ann", 30);
        MyPerson ann3 = new MyPerson(1, "Ann", 30);
        ann2.AddLink(bob, 1);
        ann3.AddLink(bob, 1);
        // equals goes by id alone, so ann equals ann2; strictEquals also compares name, age and
        // links, which ann2 and ann3 share.
        System.out.println("equals(ann, ann2)=" + ann.equals(ann2) + " equals(ann, bob)=" + ann.equals(bob)
                + " strictEquals(ann2, ann3)=" + ann2.strictEquals(ann3));
        // Bob's value for ann3 becomes 2 against ann2's 1, so strictEquals should turn false.
        ann3.ModifyLink(bob, 1);
        System.out.println("after ann3's link to bob changes: strictEquals(ann2, ann3)=" + ann2.strictEquals(ann3));
    }
}
