/*
 * Holds one quiz list entry: four strings set only in the constructor and read through getters.
 * X_QuizListAdapter shows the number and name, uses the tag as the quiz key and uses the type to
 * pick the play screen.
 */
package com.quanotia.howwelldoyouknowme;

public class X_Quiz {
    private String mQuizNumber;
    private String mQuizName;
    private String mQuizTag;
    private String mQuizType;

    public X_Quiz(String mQuizNumber, String mQuizName, String mQuizTag, String mQuizType){
        this.mQuizNumber = mQuizNumber;
        this.mQuizName = mQuizName;
        this.mQuizTag = mQuizTag;
        this.mQuizType = mQuizType;
    }

    public String getQuizNumber() {
        return mQuizNumber;
    }

    public String getQuizName() {
        return mQuizName;
    }

    public String getQuizTag() {
        return mQuizTag;
    }

    public String getQuizType() {
        return mQuizType;
    }
}
