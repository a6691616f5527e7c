package com.quanotia.howwelldoyouknowme;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The two players enter their names. The names are kept for E1_Play, which is opened with the
 * "Quiz Name" extra handed on from the quiz list.
 */
public class D_Start extends AppCompatActivity {

    private static String mPlayerOneName, mPlayerTwoName;

    private EditText mPlayerOneTxt, mPlayerTwoTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_start);
        getSupportActionBar().hide();

        mPlayerOneTxt = findViewById(R.id.playerOneTxt);
        mPlayerTwoTxt = findViewById(R.id.playerTwoTxt);
    }

    public void Start(View view) {
        mPlayerOneName = mPlayerOneTxt.getText().toString();
        mPlayerTwoName = mPlayerTwoTxt.getText().toString();

        Intent intent = new Intent(this, E1_Play.class);
        intent.putExtra("Quiz Name", getIntent().getStringExtra("Quiz Name"));
        startActivity(intent);
    }

    public static String getPlayerOneName() {
        return mPlayerOneName;
    }

    public static String getPlayerTwoName() {
        return mPlayerTwoName;
    }
}
