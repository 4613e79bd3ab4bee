/*
 * Sends the evaluation on the thread that EvaluationSubmitClickListener starts, then posts the
 * outcome through the view's UI handler. With useCommentApi it calls ApiClient.submitComment.
 * Otherwise it requests WsOrderFinish with the order params, the encoded message, the picture IDs
 * and the common params, and reads StatusInfo from the response. Each path posts its own success
 * or failure runnable, and any exception posts SubmitExceptionRunnable.
 */
package unnamed;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class SubmitRunnable implements Runnable
{
	final EvaluationSubmitClickListener listener;
	private String picIds;
	
	SubmitRunnable(EvaluationSubmitClickListener listener, String picIds)
	{
		this.listener = listener;
		this.picIds = picIds;
	}
	
	@Override
	public final void run()
	{
		try
		{
			String content = WeShopEvaluationView.getCommentInput(listener.view).getText().toString();
			// An empty text with at least one picture ID is replaced by evaluation_pictures_only,
			// so a pictures-only submission still carries a message.
			if (content.equals("") && !picIds.equals(""))
				content = WeShopEvaluationView.getActivity(listener.view).getString(R.string.evaluation_pictures_only);
			if (listener.item.useCommentApi)
			{
				SubmitResult result = ApiClient.submitComment(WeShopEvaluationView.getActivity(listener.view), 0, content, 0, 0, 0, picIds, WeShopEvaluationView.getOrderParams(listener.view));
				if (!result.status.success)
				{
					WeShopEvaluationView.getUiHandler(listener.view).post(new EvaluationCommentFailureRunnable(this, result));
				}
				else
					WeShopEvaluationView.getUiHandler(listener.view).post(new EvaluationCommentDoneRunnable(this));
			}
			else
			{
				// The one-argument URLEncoder.encode uses the platform's default charset.
				String url = AppConfig.getBaseUrl(WeShopEvaluationView.getActivity(listener.view), "") + "/weshop/order/WsOrderFinish." + AppConfig.pageExt + "?" + WeShopEvaluationView.getOrderParams(listener.view) + "&msg=" + URLEncoder.encode(content) + "&PicIds=" + URLEncoder.encode(picIds) + AppConfig.getCommonParams(WeShopEvaluationView.getActivity(listener.view));
				ApiResult result = new ApiResult(HttpClient.request(WeShopEvaluationView.getActivity(listener.view), url, 0, true, false).optJSONObject("StatusInfo"));
				if (!result.success)
				{
					WeShopEvaluationView.getUiHandler(listener.view).post(new EvaluationOrderFinishFailureRunnable(this, result));
				}
				else
					WeShopEvaluationView.getUiHandler(listener.view).post(new EvaluationOrderFinishDoneRunnable(this));
			}				
		}
		catch (Exception e)
		{
			// This catches everything in run, including failures while reading the input or
			// building the URL.
			WeShopEvaluationView.getUiHandler(listener.view).post(new SubmitExceptionRunnable(this, e));
		}
	}
}
