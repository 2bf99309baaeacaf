/*
 * Runs a mock exam for the subject that getSubject returns; subclasses override it together with
 * getTitleRes. onReady loads the question ids into topics from an ExamDao cursor, and the row
 * positions stay aligned with the list positions so that show and handIn can move the cursor by
 * index. Option clicks record one choice per question until hand-in. handIn then marks every
 * question against the cursor's ANSWER column and shows the percentage score and the answer-sheet
 * grid. The cursor and the DAO stay open for the page's life and are closed in onDestroy.
 */
package com.pelnoren.student.business.exam;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.lib.base.app.view.EventActivity;
import com.pelnoren.student.business.common.adapter.TopicListAdapter;
import com.pelnoren.student.business.common.model.TopicInfoBean;
import com.pelnoren.student.db.ExamDao;
import com.zsjx.mdsstudent.R;

import java.util.ArrayList;

/**
 * 科目一模拟考试: the subject's questions in random order, one at a time; after handing in, each
 * answer is marked and the answer sheet shows every number's state and the score.
 */
public class MoNiKaoActivity extends EventActivity implements View.OnClickListener {
    /**
     * OPTION_IDS, OPTION_COLUMNS and LETTERS are parallel by index. For example, index 1 is the
     * view tv_option_b, the column OPTION_B and the letter B.
     */
    private static final int[] OPTION_IDS = {R.id.tv_option_a, R.id.tv_option_b, R.id.tv_option_c, R.id.tv_option_d};
    private static final String[] OPTION_COLUMNS = {"OPTION_A", "OPTION_B", "OPTION_C", "OPTION_D"};
    private static final String LETTERS = "ABCD";
    /**
     * Holds one entry per cursor row, in cursor order: position i here is row i of the cursor.
     */
    private final ArrayList<TopicInfoBean> topics = new ArrayList<TopicInfoBean>();
    private ExamDao dao;
    private Cursor cursor;
    private TopicListAdapter sheetAdapter;
    /**
     * Position of the question on screen; prev, next and option clicks all act on it.
     */
    private int current;
    /**
     * Once true, option clicks are ignored and show adds the mark; nothing here sets it back to
     * false.
     */
    private boolean handedIn;
    private TextView indexView, questionView, answerView, scoreView;
    private GridView sheetView;

    protected int getSubject() {
        return 1;
    }

    protected int getTitleRes() {
        return R.string.mainpage_subject1_title;
    }

    @Override
    protected void onReady(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mo_ni_kao);
        getViewBinder().setTitleRes(getTitleRes());
        indexView = (TextView) findViewById(R.id.tv_exam_index);
        questionView = (TextView) findViewById(R.id.tv_exam_question);
        answerView = (TextView) findViewById(R.id.tv_exam_answer);
        scoreView = (TextView) findViewById(R.id.tv_exam_score);
        sheetView = (GridView) findViewById(R.id.gv_exam_sheet);
        for (int id : OPTION_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.btn_exam_prev).setOnClickListener(this);
        findViewById(R.id.btn_exam_next).setOnClickListener(this);
        findViewById(R.id.btn_exam_submit).setOnClickListener(this);
        dao = new ExamDao(this);
        dao.open();
        // The cursor is kept open because show and handIn read question texts and answers from it
        // by position.
        cursor = dao.queryBySubject(true, getSubject(), 0);
        // Only the ids are copied; question text, options and answers are read back from the
        // cursor when needed.
        while (cursor.moveToNext()) {
            topics.add(new TopicInfoBean(cursor.getInt(cursor.getColumnIndex("Id"))));
        }
        sheetAdapter = new TopicListAdapter(this, topics);
        sheetView.setAdapter(sheetAdapter);
        sheetView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                show(position);
            }
        });
        show(0);
    }

    /** Shows the question at this position of the exam, with its checked option and, once handed in, its mark. */
    private void show(int position) {
        current = position;
        // Moving the cursor first makes every getString below read this question's row.
        cursor.moveToPosition(position);
        TopicInfoBean topic = topics.get(position);
        // The number is 1-based: position 4 out of 100 questions shows 5 and 100.
        indexView.setText(getString(R.string.exam_index, position + 1, topics.size()));
        questionView.setText(cursor.getString(cursor.getColumnIndex("QUESTION")));
        for (int i = 0; i < OPTION_IDS.length; i++) {
            TextView option = (TextView) findViewById(OPTION_IDS[i]);
            String text = cursor.getString(cursor.getColumnIndex(OPTION_COLUMNS[i]));
            option.setText(LETTERS.charAt(i) + ". " + text);
            // An empty option column hides its view, so a row with only OPTION_A and OPTION_B
            // filled shows two options.
            option.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
            // Every option is set either highlighted or white, because the same four views are
            // reused for each question.
            option.setBackgroundResource(topic.isChecked(i) ? R.color.btn_pressed_text : R.color.white);
        }
        if (handedIn) {
            // The unanswered check comes first, so a question with no choice is shown as
            // unanswered rather than wrong.
            int mark = topic.isUnselected() ? R.string.exam_unanswered : topic.isAnswerRight() ? R.string.exam_right : R.string.exam_wrong;
            answerView.setText(getString(R.string.exam_answer, answer(), getString(mark)));
        }
    }

    private String answer() {
        // Reads the answer of whatever row the cursor is on, so callers must move the cursor
        // first.
        return cursor.getString(cursor.getColumnIndex("ANSWER"));
    }

    /** 交卷: marks every answer, then shows the score and the answer sheet. */
    private void handIn() {
        handedIn = true;
        int right = 0;
        for (int i = 0; i < topics.size(); i++) {
            cursor.moveToPosition(i);
            // The answer letter becomes an option index through LETTERS; for example, "C" gives 2.
            // The question counts as right only when that option is checked.
            topics.get(i).setAnswerRight(topics.get(i).isChecked(LETTERS.indexOf(answer())));
            if (topics.get(i).isAnswerRight()) {
                right++;
            }
        }
        // The score is an integer percentage rounded down: 87 right out of 100 gives 87, and 2 out
        // of 3 gives 66.
        scoreView.setText(getString(R.string.exam_score, right * 100 / topics.size()));
        // Hiding the submit button keeps the exam from being handed in again.
        findViewById(R.id.btn_exam_submit).setVisibility(View.GONE);
        answerView.setVisibility(View.VISIBLE);
        scoreView.setVisibility(View.VISIBLE);
        sheetView.setVisibility(View.VISIBLE);
        // Refreshing the adapter redraws each number on the sheet with its new mark.
        sheetAdapter.notifyDataSetChanged();
        // Redraws the current question so that its answer and mark now appear.
        show(current);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_exam_prev) {
            // Nothing happens at the first question; next likewise stops at the last one.
            if (current > 0) {
                show(current - 1);
            }
        } else if (id == R.id.btn_exam_next) {
            if (current < topics.size() - 1) {
                show(current + 1);
            }
        } else if (id == R.id.btn_exam_submit) {
            handIn();
        } else if (!handedIn) {
            // 单选: checking one option unchecks the others.
            for (int i = 0; i < OPTION_IDS.length; i++) {
                // Any other click comes from an option view, the only other views given this
                // listener. Only the clicked option's index is set to true.
                topics.get(current).setChecked(i, OPTION_IDS[i] == id);
            }
            show(current);
        }
    }

    @Override
    public void onDestroy() {
        if (dao != null) {
            // The cursor is closed before its DAO, so the query's rows are released before the
            // database closes.
            cursor.close();
            dao.close();
        }
        super.onDestroy();
    }
}
