// Stand-in for the outside interface package com.oocourse.spec3.main that MyPerson implements.
package com.oocourse.spec3.main;

public interface NoticeMessage extends Message {
}
