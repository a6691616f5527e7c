package com.quanotia.howwelldoyouknowme;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * The launcher: lists the quizzes. Each quiz's tag is the prefix of its resources, and its type
 * picks the screen that plays it.
 */
public class C_Quizzes extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_quizzes);
        getSupportActionBar().hide();

        ArrayList<X_Quiz> quizzes = new ArrayList<>();
        quizzes.add(new X_Quiz("1", getString(R.string.couple_name), "couple", "E1"));
        quizzes.add(new X_Quiz("2", getString(R.string.friend_name), "friend", "E2"));

        ListView quizList = findViewById(R.id.quizList);
        quizList.setAdapter(new X_QuizListAdapter(this, R.layout.quiz_row, quizzes));
    }
}
