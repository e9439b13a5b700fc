/*
 * Holds one person's profile, their weighted links to acquaintances, their tags, money, social
 * value and a newest-first message list. AddLink and ModifyLink keep the acquaintance and value
 * maps keyed by the same ids, and both maintain bestId, the linked id with the highest value,
 * where the smaller id wins a tie. AddMessage inserts at the front, so getReceivedMessages returns
 * the five most recent messages. strictEquals compares id, name, age and link values with another
 * MyPerson.
 */
import com.oocourse.spec3.main.Message;
import com.oocourse.spec3.main.NoticeMessage;
import com.oocourse.spec3.main.Person;
import com.oocourse.spec3.main.Tag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyPerson implements Person {
    private int id;
    private String name;
    private int age;
    private HashMap<Integer, Person> acquaintance;
    private HashMap<Integer, Integer> value; // pair <id, val>
    private HashMap<Integer, Tag> tags;// pair <id, tag>
    private int money;
    private int socialValue;
    private ArrayList<Message> messages;
    /**
     * Integer.MAX_VALUE means no best link, and since no link uses that id, value.get(bestId) then
     * returns null.
     */
    private int bestId;

    public MyPerson(int id, String name, int age) {
        this.id = id;
        this.name = name;
        this.age = age;
        this.acquaintance = new HashMap<>();
        this.value = new HashMap<>();
        this.tags = new HashMap<>();
        this.money = 0;
        this.socialValue = 0;
        this.messages = new ArrayList<>();
        this.bestId = Integer.MAX_VALUE;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getAge() {
        return age;
    }

    @Override
    public boolean containsTag(int ID) {
        return tags.containsKey(ID);
    }

    @Override
    public Tag getTag(int ID) {
        return tags.get(ID);
    }

    @Override
    public void addTag(Tag tag) {
        tags.put(tag.getId(), tag);
    }

    @Override
    public void delTag(int id1) {
        tags.remove(id1);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Person) {
            // Equality depends only on id, so two objects with different names but the same id are
            // equal.
            return ((Person) obj).getId() == id;
        }
        return false;
    }

    @Override
    public boolean isLinked(Person person) {
        if (acquaintance.containsKey(person.getId())) {
            return true;
        }
        // A person counts as linked to themselves even without an acquaintance entry.
        if (person.getId() == id) {
            return true;
        }
        return false;
    }

    @Override
    public int queryValue(Person person) {
        if (acquaintance.containsKey(person.getId())) {
            return value.get(person.getId());
        }
        return 0;
    }

    @Override
    public void addSocialValue(int num) {
        socialValue += num;
    }

    @Override
    public int getSocialValue() {
        return socialValue;
    }

    @Override
    public List<Message> getMessages() {
        return messages;
    }

    @Override
    public List<Message> getReceivedMessages() {
        // Messages are stored newest first, so the first five are the latest; the sublist is
        // copied into a new list.
        int limit = Math.min(messages.size(), 5);
        return new ArrayList<>(messages.subList(0, limit));
    }

    public void AddMessage(Message message) {
        messages.add(0, message);
    }

    public void ClearNotice() {
        // Drops every NoticeMessage and keeps the other messages in their order.
        messages.removeIf(message -> (message instanceof NoticeMessage));
    }

    @Override
    public void addMoney(int num) {
        money += num;
    }

    @Override
    public int getMoney() {
        return money;
    }

    public int BestId() {
        return bestId;
    }

    public HashMap<Integer, Person> GetAcquaintance() {
        return acquaintance;
    }

    public HashMap<Integer, Integer> GetValue() {
        return value;
    }

    public HashMap<Integer, Tag> GetTags() {
        return tags;
    }

    /**
     * Only compares the new link with the current best, e.g. best id 3 with value 10, then adding
     * id 2 with value 10 makes bestId 2.
     */
    public void AddLink(Person person, int va) {
        acquaintance.put(person.getId(), person);
        value.put(person.getId(), va);
        // Null when there is no best yet, so the first link always becomes best.
        if (value.get(bestId) == null) {
            bestId = person.getId();
        } else if (va > value.get(bestId)) { // va > MaxVal
            bestId = person.getId();
        } else if (va == value.get(bestId)) {
            if (person.getId() < bestId) {
                bestId = person.getId();
            }
        }
    }

    public void ModifyLink(Person person, int va) {
        // The person must already have a value, or unboxing null fails; e.g. value 5 with va -5
        // gives 0, so the link is removed and the person is taken out of every tag holding them.
        if (value.get(person.getId()) + va > 0) {
            value.replace(person.getId(), value.get(person.getId()) + va);
        } else {
            acquaintance.remove(person.getId());
            value.remove(person.getId());
            for (int j : tags.keySet()) {
                if (tags.get(j).hasPerson(person)) {
                    tags.get(j).delPerson(person);
                }
            }
        }
        // A drop in the best link's value, or its removal, can make another link best, so all
        // remaining values are rescanned.
        if (person.getId() == bestId && va < 0) {
            bestId = Integer.MAX_VALUE;
            //没找到找最小，任何值都比不上 INT_MAX_VAL
            if (!value.isEmpty()) {
                for (int i : value.keySet()) {
                    // The first key scanned always wins because bestId starts at MAX_VALUE, e.g.
                    // values {4:7, 1:7, 2:3} end with bestId 1.
                    if (value.get(bestId) == null
                            || value.get(i) > value.get(bestId)) {
                        bestId = i;
                    } else if ((value.get(bestId).equals(value.get(i))) && (i < bestId)) {
                        //这里要用equal,前两者是指针
                        bestId = i;
                    }
                }
            }
        } else if ((value.get(person.getId()) != null) && (value.get(person.getId()) > value.get(bestId))) {
            // A raised or non-best link that now has a higher value than the best takes over.
            bestId = person.getId();
        } else if ((value.get(person.getId()) != null)
                && (value.get(person.getId()).equals(value.get(bestId)))) {
            //保证前面不为空
            if (person.getId() < bestId) {
                // On an equal value the smaller id becomes best.
                bestId = person.getId();
            }
        }
    }

    public boolean Empty() {
        return acquaintance.isEmpty();
    }

    public boolean strictEquals(Person person) {
        if (this.id != person.getId()) {
            return false;
        }
        if (!this.name.equals(person.getName())) {
            return false;
        }
        if (this.age != person.getAge()) {
            return false;
        }
        // Assumes the argument is a MyPerson; tags, money and messages are not compared.
        if (((MyPerson) person).GetAcquaintance().size() != this.acquaintance.size()) {
            return false;
        }
        if (((MyPerson) person).GetValue().size() != this.value.size()) {
            return false;
        }
        for (int i : this.acquaintance.keySet()) {
            if (!((MyPerson) person).GetAcquaintance().containsKey(i)) {
                return false;
            }
        }
        for (int i : this.value.keySet()) {
            if (!((MyPerson) person).GetValue().containsKey(i)) {
                return false;
            }
            // equals is used because the values are boxed Integers.
            if (!((MyPerson) person).GetValue().get(i).equals(this.value.get(i))) {
                return false;
            }
        }
        return true;
    }
}
