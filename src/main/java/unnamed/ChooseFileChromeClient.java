/*
 * Extends the app's web chrome client so that pages can pick a file for upload and show alert text
 * in a native dialog. Each openFileChooser overload stores the page's ValueCallback on the content
 * view. It then starts a system chooser for an openable item with request code 1 on the view's
 * context.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client1821936.MyWebChromeClient;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.ContentShowView;

/**
 * 网页中选择上传文件及弹出提示框
 */
public final class ChooseFileChromeClient extends MyWebChromeClient {
	private ContentShowView contentView;

	public ChooseFileChromeClient(ContentShowView contentView, WebChromeClient webChromeClient) {
		super(webChromeClient);
		this.contentView = contentView;
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
		// The two- and three-parameter forms always replace any stored callback and ask for images
		// only.
		contentView.mUploadMessage = uploadMsg;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		contentView.context.startActivityForResult(
				Intent.createChooser(intent, contentView.context.getString(R.string.filechooser)),
				1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		contentView.mUploadMessage = uploadMsg;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		contentView.context.startActivityForResult(
				Intent.createChooser(intent, contentView.context.getString(R.string.filechooser)),
				1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg) {
		// The one-parameter form starts a chooser only while no callback is stored, so a call made
		// while one is pending does nothing. It accepts any type and uses the chooseprogram title.
		if (contentView.mUploadMessage == null) {
			contentView.mUploadMessage = uploadMsg;
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			contentView.context.startActivityForResult(
					Intent.createChooser(intent, contentView.context.getString(R.string.chooseprogram)),
					1);
		}
	}

	/**
	 * Shows the page's message in a non-cancelable dialog built on the web view's activity, so only
	 * the button closes it.
	 */
	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext()).setTitle(R.string.tip_notice)
				.setMessage(message)
				.setNegativeButton(R.string.ifyes, new DialogCancelListener(this));
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// The JsResult is cancelled as soon as the dialog is shown, so the script's alert call
		// returns without waiting for the button. Returning true keeps WebView from showing its
		// own alert.
		result.cancel();
		return true;
	}

}
