/*
 * Shows long text collapsed with an ellipsis and toggles to the full text on click, with an expand
 * or collapse icon drawn at the bottom-right. setExpandCollapseText decides whether collapsing
 * applies. From then on the selected state means expanded: onClick flips it and swaps the text.
 * onDraw and onMeasure read the icon flag to draw the icon and to add its height below the text.
 */
package com.valmerex.travel.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.valmerex.travel.R;
import com.ixvibex.lib.util.TextUtil;

/**
 * truncate and expander
 */
public class ExpandCollapseTextView extends TextView implements View.OnClickListener {

	private int iconHeight = 0;
	private int paddingBottom = 0;
	private int paddingRight = 0;

	private Drawable expandIcon;
	private Drawable collapseIcon;

	private String fullText = null;
	private String collapsedText = null;

	private boolean iconVisible = false;

	public ExpandCollapseTextView(Context context) {
		super(context);
		init(context);
	}

	public ExpandCollapseTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ExpandCollapseTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	@SuppressWarnings("deprecation")
	private void init(Context context) {
		expandIcon = context.getResources().getDrawable(
				R.drawable.ic_comment_expander);
		collapseIcon = context.getResources().getDrawable(
				R.drawable.ic_comment_collapser);

		// The expand icon's height is reserved for both icons, since onMeasure adds it whichever
		// icon is drawn.
		iconHeight = expandIcon.getIntrinsicHeight();
		
		
		// Padding is read once here, so padding changed later is not used when placing the icon.
		paddingRight = getPaddingRight();
		paddingBottom = getPaddingBottom();

	}

	private void setIconVisible(boolean visible) {
		iconVisible = visible;
	}

	@Override
	public void onClick(View v) {
		boolean selected = isSelected();
		if (selected)
			this.setText(collapsedText);
		else
			this.setText(fullText);
		setSelected(!selected);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if( iconVisible ){
			if (!this.isSelected()) {
				int iw = expandIcon.getIntrinsicWidth();
				int ih = expandIcon.getIntrinsicHeight();
				int width = getWidth();
				int height = getHeight();
				// Example: a 300 by 120 view with a 24 by 24 icon and padding of 8 on the right
				// and bottom gets bounds 268, 88, 292, 112.
				expandIcon.setBounds(width - iw - paddingRight, height - ih
						- paddingBottom, width - paddingRight, height
						- paddingBottom);
				expandIcon.draw(canvas);
			} else {
				int iw = collapseIcon.getIntrinsicWidth();
				int ih = collapseIcon.getIntrinsicHeight();
				int width = getWidth();
				int height = getHeight();
				collapseIcon.setBounds(width - iw - paddingRight, height - ih
						- paddingBottom, width - paddingRight, height
						- paddingBottom);
				collapseIcon.draw(canvas);
			}
		}
		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if( iconVisible ){
			// leave room below the text for the expand/collapse icon
			setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight()
					+ iconHeight);
		}
	}

	public void setExpandCollapseText(String text,int maxLen){
		fullText = text;
		// A null text throws NullPointerException here. maxLen only decides whether to collapse;
		// the collapsed form is what TextUtil.truncate returns for a length of 100, followed by
		// the ellipsis string.
		if (fullText.length() > maxLen){
			collapsedText = TextUtil.truncate(fullText, 100)
					+ getResources().getString(R.string.list_text_ellipsize);
			setText(collapsedText);
			setIconVisible(true);
			setSelected(false);
			setOnClickListener(this);
		} else {
			setText(fullText);
			setIconVisible(false);
		}
			
	}
	
}
