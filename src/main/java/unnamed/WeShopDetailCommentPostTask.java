/*
 * The worker-thread body of posting a comment. It decides whether the text is still a reply,
 * submits it through ApiClient with the page's target and topic id, then routes the answer to a
 * runnable on the page handler. The send listener shows the loading dialog before starting this
 * task, and this task closes it on every path. Reply ids set by a reply click survive only while
 * the text contains the stored prefix.
 */
package unnamed;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopDetailPageView;

/**
 * Posts the comment input from a worker thread and hands the response to the view's handler.
 */
final class WeShopDetailCommentPostTask implements Runnable 
{
	/**
	 * Package-visible so that the posted runnables can reach the page view through owner.
	 */
	final WeShopDetailCommentSendClickListener owner;
	
	WeShopDetailCommentPostTask(WeShopDetailCommentSendClickListener owner) 
	{
		this.owner = owner;
	}
	
	@Override
	public final void run() 
	{
		// The match uses indexOf, so the prefix counts anywhere in the text. With prefix @abc:,
		// the text ok @abc: hi keeps the reply ids, while editing it to @ab: clears them.
		try 
		{
			// A null reply prefix also counts as no reply, so both reply ids are reset to 0.
			if (WeShopDetailPageView.getReplyPrefix(this.owner.view) == null ||
				  WeShopDetailPageView.getCommentEdit(this.owner.view).getText().toString().indexOf(WeShopDetailPageView.getReplyPrefix(this.owner.view)) == -1)
			{
				// The text no longer holds the reply prefix, so clear the reply ids
				WeShopDetailPageView.setReplyCommentId(this.owner.view, 0L);
				WeShopDetailPageView.setReplyUserId(this.owner.view, 0L);
			}
			
			// The input text is sent as typed, including any reply prefix it still contains.
			SubmitResult response = ApiClient.submitComment(WeShopDetailPageView.getActivity(this.owner.view), 
									   WeShopDetailPageView.getCommentTarget(this.owner.view),
									   WeShopDetailPageView.getCommentEdit(this.owner.view).getText().toString(),
									   WeShopDetailPageView.getReplyCommentId(this.owner.view),
									   WeShopDetailPageView.getReplyUserId(this.owner.view),
									   WeShopDetailPageView.getDetail(this.owner.view).comments.topicId,
									   "",
									   "");
			
			// A success posts AddCommentRunnable, and any failure posts WeShopDetailCommentErrorRunnable.
			if (response.status.success)
			{
				// The last two submit arguments are always empty strings here.
				WeShopDetailPageView.getHandler(this.owner.view).post(new AddCommentRunnable(this, response));
			}
			else
			{
				WeShopDetailPageView.getHandler(this.owner.view).post(new WeShopDetailCommentErrorRunnable(this, response));
			}
			
			// The dialog is dismissed here and again in the catch, so it closes on both paths.
			WeShopDetailPageView.getLoadingDialog(this.owner.view).dismiss();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// On an exception, the generic failure string is shown instead of a server message,
			// posted to the page handler like the other outcomes.
			WeShopDetailPageView.getLoadingDialog(this.owner.view).dismiss();
			WeShopDetailPageView.getHandler(this.owner.view).post(new Runnable() {
				public void run() {
					WeShopDetailPageView.showMessage(owner.view, WeShopDetailPageView.getActivity(owner.view), WeShopDetailPageView.getActivity(owner.view).getString(R.string.MsgOperationFailed));
				}
			});
		}
	}
	
}
