/*
 * Lets the user drag a view and the content view's back button up and down together, kept within
 * the screen. A touch without a drag is treated as a tap that hides the back button and menu and
 * shows the toolbar. Fields on the content view carry the last Y and the drag state between
 * events.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client1821936.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {
	private ContentShowView contentView;
	private ActionItem pageInfo;

	public ContentTouchListener(ContentShowView contentView, ActionItem pageInfo) {
		this.contentView = contentView;
		this.pageInfo = pageInfo;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			contentView.webviewtool_y = (int) event.getRawY();
			contentView.canscroll = true;
			contentView.change = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// 垂直拖动按钮，返回按钮随之移动，限制在屏幕范围内
			int offset = (int) event.getRawY() - contentView.webviewtool_y;
			// Horizontal edges stay as they are.
			int backLeft = contentView.goback.getLeft();
			int viewLeft = view.getLeft();
			int newTop = view.getTop() + offset;
			int backRight = contentView.goback.getRight();
			int viewRight = view.getRight();
			int newBottom = view.getBottom() + offset;
			// Both differences equal the finger offset, so a move happens only past 5 pixels. The
			// start Y is reset only after a move, so smaller steps add up until they pass that
			// threshold.
			if (contentView.canscroll
					&& (Math.abs(newTop - view.getTop()) > 5 || Math.abs(newBottom
							- view.getBottom()) > 5)) {
				// Example: a 60-pixel view at top 100 dragged up by 130 gives top -30, which is
				// clamped to top 0 and bottom 60.
				if (newTop < 0) {
					newTop = 0;
					newBottom = 0 + view.getHeight();
				}

				if (newBottom > contentView.screenHeight) {
					newBottom = contentView.screenHeight;
					newTop = newBottom - view.getHeight();
				}
				view.layout(viewLeft, newTop, viewRight, newBottom);
				contentView.goback.layout(backLeft, newTop, backRight, newBottom);
				contentView.webviewtool_y = (int) event.getRawY();
				contentView.change = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			// 未拖动时松开则收起按钮并显示工具栏
			if (!contentView.change && pageInfo.state != 1) {
				contentView.goback.setVisibility(View.GONE);
				contentView.menu.setVisibility(View.GONE);
				contentView.toolbar.setVisibility(View.VISIBLE);
			}
			contentView.canscroll = false;
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own handlers still receive
		// it.
		return false;

	}
}
