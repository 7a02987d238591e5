/*
 * Holds a user id, an answer id, a skip and a count, each written through its own setter; the
 * class has no getters.
 */
package com.pelmefen.gobbs.model.req;

public class AnswerListReq {


    /**
     * userID : string
     * answerID : string
     * skip : 0
     * count : 0
     */

    private String userID;
    private String answerID;
    private int skip;
    /**
     * count is stored as a String while skip is an int, so setCount takes text such as "0" rather
     * than a number.
     */
    private String count;


    public void setCount(String count) {
        this.count = count;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setAnswerID(String answerID) {
        this.answerID = answerID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
