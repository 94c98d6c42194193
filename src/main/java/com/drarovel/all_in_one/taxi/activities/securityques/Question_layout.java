/*
 * One sign-up security question bound to the item_security_question layout. onResolved shows the
 * question text and attaches a watcher to the answer field. After every edit the watcher copies
 * the whole field into ANSWER_VALUE, where the submit code reads it.
 */
package com.drarovel.all_in_one.taxi.activities.securityques;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import java.util.List;

/**
 * One security question of the sign-up, with the field for its answer; the typed answer is kept
 * in ANSWER_VALUE for the submit.
 */
@Layout(R.layout.item_security_question)
public class Question_layout {

    @View(R.id.question_text)
    private TextView question_text;

    @View(R.id.answer_edt)
    private EditText answer_edt;

    /**
     * Null until the user first types. After that it holds the full current text; clearing the
     * field leaves "".
     */
    String ANSWER_VALUE;

    /**
     * The only constructor argument kept; it supplies the shown question text.
     */
    private final ModelAppConfiguration.DataBean.GeneralConfigBean.SecurityQuestionsBean question;

    public Question_layout(Context context, ModelAppConfiguration.DataBean.GeneralConfigBean.SecurityQuestionsBean question,
                           List<ModelAppConfiguration.DataBean.GeneralConfigBean.SecurityQuestionsBean> questions) {
        this.question = question;
    }

    @Resolve
    private void onResolved() {
        question_text.setText("" + question.getQuestion());
        answer_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the whole text after each change, so the value always matches the field.
                ANSWER_VALUE = s.toString();
            }
        });
    }
}
