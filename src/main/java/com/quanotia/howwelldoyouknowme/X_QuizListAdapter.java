/*
 * Builds one row per quiz for a list. Each row shows the quiz number and name, and its play button
 * stores the quiz tag and opens the matching play screen for the quiz type.
 */
package com.quanotia.howwelldoyouknowme;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

public class X_QuizListAdapter extends ArrayAdapter<X_Quiz>{

    private Context mContext;
    int mResource;
    /**
     * Keeps the context for inflation and the row layout id, which must contain QuizNumber,
     * QuizName and btnPlay.
     */
    public X_QuizListAdapter(Context context, int resource, ArrayList<X_Quiz> objects){
        super(context,resource,objects);
        mContext = context;
        mResource = resource;
    }

    @Override
    public View getView(int position,View convertView, ViewGroup parent){
        String quiznumber = getItem(position).getQuizNumber();
        final String quizname = getItem(position).getQuizName();
        String quiztag = getItem(position).getQuizTag();
        final String type = getItem(position).getQuizType();

        LayoutInflater inflater =LayoutInflater.from(mContext);
        // convertView is overwritten with a newly inflated row on each call, so no earlier row is
        // reused.
        convertView =inflater.inflate(mResource,parent,false);

        TextView mQuizNumber = convertView.findViewById(R.id.QuizNumber);
        TextView mQuizName = convertView.findViewById(R.id.QuizName);
        Button btnplay = convertView.findViewById(R.id.btnPlay);

        mQuizNumber.setText(quiznumber);
        mQuizName.setText(quizname);
        // The tag carries the quiz identifier to the click handler, which reads it back from the
        // clicked view.
        btnplay.setTag(quiztag);

        btnplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Type "E1" opens D_Start with the tag under "Quiz Name", and "E2" opens E2_Play
                // with it under "quiz", the key E2_Play reads; for any other type the click does
                // nothing.
                if (type.equals("E1")){
                    Intent intent = new Intent(getContext(),D_Start.class);
                    intent.putExtra("Quiz Name",v.getTag().toString());
                    getContext().startActivity(intent);
                }
                else if (type.equals("E2")){
                    Intent intent = new Intent(getContext(),E2_Play.class);
                    intent.putExtra("quiz",v.getTag().toString());
                    getContext().startActivity(intent);
                }

            }
        });


        return convertView;

    }
}
