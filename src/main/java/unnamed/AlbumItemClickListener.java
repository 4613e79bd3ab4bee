/*
 * Opens AlbumActivity with isExtends set to true and the detail page's full picture list as a
 * string array. The clicked position isn't used, so every item opens the same album.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client1821936.AlbumActivity;
import cn.zhui.client1821936.view.WeShopDetailPageView;

public final class AlbumItemClickListener implements AdapterView.OnItemClickListener
{
	private WeShopDetailPageView page;
	
	public AlbumItemClickListener(WeShopDetailPageView page)
	{
		this.page = page;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent albumIntent = new Intent(WeShopDetailPageView.getActivity(page), AlbumActivity.class);
		albumIntent.putExtra("isExtends", true);
		
		// toArray copies the list into a new String array. An empty list gives an empty array.
		albumIntent.putExtra("piclist", WeShopDetailPageView.getDetail(page).pictureInfo.pictures.toArray(new String[0]));	

		WeShopDetailPageView.getActivity(page).startActivity(albumIntent);
	}
}
