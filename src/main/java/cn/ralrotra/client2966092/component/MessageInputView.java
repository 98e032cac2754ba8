/*
 * A horizontal bar of a text field and a send button labelled from R.string.send; callers read and
 * set the field's text and supply the button's click handler.
 */
package cn.ralrotra.client2966092.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrotra.client2966092.R;

/**
 * The input bar of a chat: the message being written and its send button.
 */
public class MessageInputView extends LinearLayout {
	private final EditText input;
	private final Button send;

	public MessageInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		input = new EditText(context);
		send = new Button(context);
		send.setText(R.string.send);
		// Zero width with weight 1 lets the field take all the width left after the button.
		addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public String getMessage() {
		return input.getText().toString();
	}

	public void setMessage(String message) {
		input.setText(message);
	}

	public void setSendListener(View.OnClickListener listener) {
		send.setOnClickListener(listener);
	}
}
