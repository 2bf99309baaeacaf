/*
 * Tests the mock exams opened from the home tiles and the ExamDao queries behind them. The screen
 * tests read the question on show, look up its subject and right answer in the app's exam database
 * by the question text, and answer right or wrong on purpose. They then check the score, the marks
 * on the answer sheet and the answer line after hand-in. The DAO test checks which Ids come back
 * for given arguments, in order or shuffled.
 */
package com.zsjx.mdsstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.GridView;
import android.widget.TextView;

import com.pelnoren.student.business.exam.MoNiKao4Activity;
import com.pelnoren.student.business.exam.MoNiKaoActivity;
import com.pelnoren.student.db.ExamDao;
import com.pelnoren.student.db.ExamDbHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import stub.server.State;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    private AppDriver phone;

    @Before
    public void setUp() {
        phone = new AppDriver();
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    private void openFromHome(String tile) {
        phone.launch();
        phone.login(State.PASSWORD);
        phone.tap(tile);
    }

    /** SUBJECT and ANSWER of the question on screen, looked up in the shipped data by its text. */
    private String[] shownQuestion() {
        // Uses the app's own exam database, so the expected answer comes from the data the screen
        // shows; the assertion fails if no row has exactly the shown text.
        SQLiteDatabase db = new ExamDbHelper(phone.app()).getReadableDatabase();
        Cursor c = db.rawQuery("SELECT SUBJECT, ANSWER FROM exam WHERE QUESTION = ?", new String[]{phone.text("tv_exam_question")});
        assertTrue(c.moveToFirst());
        String[] row = {c.getString(0), c.getString(1)};
        c.close();
        db.close();
        return row;
    }

    private String option(String letter) {
        // Option views are named with the lower-case letter, so "A" maps to tv_option_a.
        return "tv_option_" + letter.toLowerCase();
    }

    private String sheetStatus(int position) {
        GridView sheet = (GridView) phone.view("gv_exam_sheet");
        TextView status = (TextView) sheet.getChildAt(position).findViewById(R.id.tv_exam_status);
        // A hidden status label counts as no mark and gives "".
        return status.isShown() ? status.getText().toString() : "";
    }

    @Test
    public void subjectOneSheetMarksRightWrongAndUnansweredWithTheScore() {
        openFromHome("ll_main_subject1");
        phone.top(MoNiKaoActivity.class);
        assertEquals("第1/4题", phone.text("tv_exam_index"));
        String first = shownQuestion()[1];
        // B when the right answer is A, otherwise A, so the choice is wrong either way.
        String wrong = "A".equals(first) ? "B" : "A";
        // one option at a time: the later tap replaces the earlier
        phone.tap(option(wrong)).tap(option(first)).tap("btn_exam_next");
        String second = shownQuestion()[1];
        // Question 2 gets a wrong answer, then prev goes back to question 1 to check that the
        // index follows.
        phone.tap(option("A".equals(second) ? "B" : "A")).tap("btn_exam_prev");
        assertEquals("第1/4题", phone.text("tv_exam_index"));
        // Two nexts reach question 3, and hand-in leaves questions 3 and 4 unanswered; one right
        // answer out of four gives 25.
        phone.tap("btn_exam_next").tap("btn_exam_next").tap("btn_exam_submit");
        assertFalse(phone.shown("btn_exam_submit"));
        assertEquals("得分：25分", phone.text("tv_exam_score"));
        assertEquals(Arrays.asList("正确", "错误", "", ""),
                Arrays.asList(sheetStatus(0), sheetStatus(1), sheetStatus(2), sheetStatus(3)));
        // The screen is still on the unanswered question 3.
        assertEquals("正确答案：" + shownQuestion()[1] + "，未作答", phone.text("tv_exam_answer"));
        phone.item("gv_exam_sheet", 1);
        assertEquals("第2/4题", phone.text("tv_exam_index"));
        // handed in: the answers stay as they were
        phone.tap(option(second));
        assertEquals("正确答案：" + second + "，回答错误", phone.text("tv_exam_answer"));
        assertEquals("错误", sheetStatus(1));
    }

    @Test
    public void civilisedDrivingTileExamsSubjectFourQuestions() {
        openFromHome("ll_main_civilized");
        phone.top(MoNiKao4Activity.class);
        assertEquals("第1/3题", phone.text("tv_exam_index"));
        for (int i = 0; i < 3; i++) {
            String[] question = shownQuestion();
            // Subject "4" is checked for all three questions, so the tile draws from that subject.
            assertEquals("4", question[0]);
            phone.tap(option(question[1])).tap("btn_exam_next");
        }
        phone.tap("btn_exam_submit");
        assertEquals("得分：100分", phone.text("tv_exam_score"));
    }

    private static List<Integer> ids(Cursor c) {
        List<Integer> ids = new ArrayList<>();
        while (c.moveToNext()) {
            ids.add(c.getInt(c.getColumnIndex("Id")));
        }
        c.close();
        return ids;
    }

    @Test
    public void examDaoQueriesBySubjectAndItemInOrderOrRandomWithLimits() {
        ExamDao dao = new ExamDao(phone.app());
        dao.open();
        // Unshuffled calls return Ids in order: subject 1 with 0 gives its four rows, and subject
        // 4 with 2 gives the first two of its rows.
        assertEquals(Arrays.asList(1, 2, 3, 4), ids(dao.queryBySubject(false, 1, 0)));
        assertEquals(Arrays.asList(5, 6), ids(dao.queryBySubject(false, 4, 2)));
        assertEquals(Arrays.asList(6, 7), ids(dao.queryBySubjectAndItem(false, 4, 2, 0)));
        assertEquals(Arrays.asList(1), ids(dao.queryBySubjectAndItem(false, 1, 1, 1)));
        HashSet<List<Integer>> orders = new HashSet<>();
        // Twenty shuffled reads must keep the same four Ids and produce at least two orders; under
        // uniform shuffles, twenty equal orders would have a chance of (1/24)^19.
        for (int i = 0; i < 20; i++) {
            List<Integer> ids = ids(dao.queryBySubject(true, 1, 0));
            assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4)), new HashSet<>(ids));
            orders.add(ids);
        }
        assertTrue(orders.size() > 1);
        assertEquals(1, ids(dao.queryBySubjectAndItem(true, 4, 2, 1)).size());
        // The shuffled item query on subject 1 may return only Ids 3 and 4.
        assertTrue(Arrays.asList(3, 4).containsAll(ids(dao.queryBySubjectAndItem(true, 1, 2, 0))));
        dao.close();
    }
}
