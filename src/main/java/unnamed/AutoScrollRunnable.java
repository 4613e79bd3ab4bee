package unnamed;

import cn.zhui.client1821936.view.WeShopDetailPageView;

/**
 * Loops until interrupted, moving the gallery one step every three seconds and bouncing between the
 * first and last picture.
 */
public final class AutoScrollRunnable implements Runnable
{
	private WeShopDetailPageView page;
	
	public AutoScrollRunnable(WeShopDetailPageView page)
	{
		this.page = page;
	}

	@Override
	public final void run()
	{
		while (true) {
			try {
				Thread.sleep(3000);
				
			} catch (InterruptedException e) {
				e.printStackTrace();
				return;
			}
			
			int position = WeShopDetailPageView.getGallery(page).getSelectedItemPosition();
			WeShopDetailPageView.setManualScroll(page, false);
			
			// Scroll back and forth, reversing direction at either end
			if(WeShopDetailPageView.isScrollingBack(page)){
				WeShopDetailPageView.getGallery(page).movePrevious();
				// Position is read before the move, so the direction flips on the step that leaves
				// an end.
				if(position <= 0){
					WeShopDetailPageView.setScrollingBack(page, !WeShopDetailPageView.isScrollingBack(page));
				}
			}else{
				WeShopDetailPageView.getGallery(page).moveNext();
				if(position >= WeShopDetailPageView.getDetail(page).pictureInfo.pictures.size() -1){
					WeShopDetailPageView.setScrollingBack(page, !WeShopDetailPageView.isScrollingBack(page));
				}
			}
			
		}
	}

}
