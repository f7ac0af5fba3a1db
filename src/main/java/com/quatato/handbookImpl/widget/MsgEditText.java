package com.quatato.handbookImpl.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.quatato.handbookImpl.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 评论输入框 with @-mentions.
 * <p>
 * Typing "@" asks the OnJumpListener to open the contact choice; addAtSpan then puts "@name" in
 * as one coloured mention, which is deleted as a whole when any part of it is deleted.
 * getSaveString gives the text as the HTML the comment lists show (a mention becomes
 * {@code <a href="userId">@name</a>}), and getUserIdString the mentioned user ids.
 */
public class MsgEditText extends AppCompatEditText {

    private OnJumpListener onJumpListener;
    /**
     * true while this class edits the text itself, so its own changes trigger nothing
     */
    private boolean selfEditing = false;

    public MsgEditText(Context context) {
        super(context);
        init();
    }

    public MsgEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MsgEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text this class inserts or deletes itself must not open the contact choice.
                if (selfEditing || onJumpListener == null) {
                    return;
                }
                // A single typed "@" opens the contact choice.
                if (before == 0 && count == 1 && s.charAt(start) == '@') {
                    onJumpListener.goToChooseContact();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (selfEditing) {
                    return;
                }
                // Runs after every user edit, so no mention is left half deleted or typed into.
                removeBrokenMentions(s);
            }
        });
    }

    public void setOnJumpListener(OnJumpListener onJumpListener) {
        this.onJumpListener = onJumpListener;
    }

    /**
     * 插入@用户 at the cursor, followed by a space.
     *
     * @param mask   "@" to put in front of the name, or "" when the user has just typed the "@"
     *               (it then becomes part of the mention)
     * @param name   nickname shown after "@"
     * @param userId id sent with the comment
     */
    public void addAtSpan(String mask, String name, int userId) {
        Editable text = getText();
        if (text == null) {
            return;
        }
        int cursor = getSelectionStart();
        // The selection is -1 when there is none; the mention is then added at the end.
        if (cursor < 0 || cursor > text.length()) {
            cursor = text.length();
        }
        String insert = (mask == null ? "" : mask) + (name == null ? "" : name);
        int spanStart = cursor;
        // With mask "" the "@" the user typed just before the cursor becomes part of the mention.
        // Example: text "hi @", cursor 4, name "Ann": the text becomes "hi @Ann " and the span
        // covers "@Ann" at 3..7.
        if (insert.length() > 0 && insert.charAt(0) != '@' && cursor > 0 && text.charAt(cursor - 1) == '@') {
            spanStart = cursor - 1;
        }
        // Keeps the watcher quiet for this insert: it opens no contact choice and runs no mention
        // check.
        selfEditing = true;
        try {
            text.insert(cursor, insert + " ");
            // spanEnd stops before the trailing space, so typing after the space leaves the
            // mention alone.
            int spanEnd = cursor + insert.length();
            // The label is taken from the text itself, so removeBrokenMentions can compare it
            // character for character later.
            String label = text.subSequence(spanStart, spanEnd).toString();
            int color = ContextCompat.getColor(getContext(), R.color.theme);
            // EXCLUSIVE_EXCLUSIVE keeps text typed right before or after the mention out of it.
            // Typing inside it makes the text differ from the label, and the mention is then
            // removed.
            text.setSpan(new AtSpan(color, userId, label), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setSelection(spanEnd + 1);
        } finally {
            selfEditing = false;
        }
    }

    /**
     * The text as HTML: "&", "<", ">" and '"' are escaped, line breaks become {@code <br>}, and each
     * mention is {@code <a href="userId">@name</a>}.
     */
    public String getSaveString() {
        Editable text = getText();
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int pos = 0;
        for (AtSpan span : sortedSpans(text)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            // A span that starts inside one already written is skipped, so no text is written
            // twice.
            if (start < pos) {
                continue;
            }
            appendEscaped(sb, text.subSequence(pos, start));
            sb.append("<a href=\"").append(span.userId).append("\">");
            appendEscaped(sb, text.subSequence(start, end));
            sb.append("</a>");
            pos = end;
        }
        appendEscaped(sb, text.subSequence(pos, text.length()));
        return sb.toString();
    }

    /**
     * The mentioned user ids in text order, each once, joined by ","; "" without mentions.
     */
    public String getUserIdString() {
        Editable text = getText();
        if (text == null) {
            return "";
        }
        // Keeps the first-seen order and drops repeats. Mentions of 7, 3 and 7 give "7,3".
        Set<Integer> ids = new LinkedHashSet<>();
        for (AtSpan span : sortedSpans(text)) {
            ids.add(span.userId);
        }
        StringBuilder sb = new StringBuilder();
        for (Integer id : ids) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(id);
        }
        return sb.toString();
    }

    /**
     * A mention whose text was partly deleted or typed into is removed completely.
     */
    private void removeBrokenMentions(Editable s) {
        for (AtSpan span : s.getSpans(0, s.length(), AtSpan.class)) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            // A mention is kept only while its text still equals its label. A deletion inside it
            // shrinks it, and typing inside it grows it.
            if (start >= 0 && end >= start && s.subSequence(start, end).toString().equals(span.label)) {
                continue;
            }
            s.removeSpan(span);
            // A span that collapsed to zero length only needs removing; there is no text left to
            // delete.
            if (start >= 0 && end > start) {
                selfEditing = true;
                try {
                    // Deleting under selfEditing keeps the nested afterTextChanged from running
                    // this check again mid-loop.
                    s.delete(start, end);
                } finally {
                    selfEditing = false;
                }
            }
        }
    }

    private static List<AtSpan> sortedSpans(final Spanned text) {
        // getSpans does not return spans by position; sorting makes the output follow the text
        // order.
        List<AtSpan> spans = new ArrayList<>(Arrays.asList(text.getSpans(0, text.length(), AtSpan.class)));
        Collections.sort(spans, new Comparator<AtSpan>() {
            @Override
            public int compare(AtSpan a, AtSpan b) {
                return Integer.compare(text.getSpanStart(a), text.getSpanStart(b));
            }
        });
        return spans;
    }

    private static void appendEscaped(StringBuilder sb, CharSequence s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                case '\n':
                    sb.append("<br>");
                    break;
                default:
                    sb.append(c);
                    break;
            }
        }
    }

    /**
     * 跳转选择联系人
     */
    public interface OnJumpListener {
        void goToChooseContact();
    }

    /**
     * One mention: coloured text that remembers the user id and the text it was made with.
     */
    private static class AtSpan extends ForegroundColorSpan {
        final int userId;
        final String label;

        AtSpan(int color, int userId, String label) {
            super(color);
            this.userId = userId;
            this.label = label;
        }
    }
}
