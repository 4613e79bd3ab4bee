package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopReceiverAddressMgtView;

/**
 * Reads the address list from the view on every call and keeps no copy. It redraws only after
 * notifyDataSetChanged.
 */
public final class ReceiverAddressAdapter extends BaseAdapter
{
    final WeShopReceiverAddressMgtView addressMgtView;
    BaseActivity activity;
    private LayoutInflater inflator;

    public ReceiverAddressAdapter(WeShopReceiverAddressMgtView paramWeShopReceiverAddressMgtView, BaseActivity paramBaseActivity)
    {
        this.addressMgtView = paramWeShopReceiverAddressMgtView;
        this.activity = paramBaseActivity;
        this.inflator = LayoutInflater.from(this.activity);
    }

    public final int getCount()
    {
        // getAddressList must be non-null here and in every other method.
        return WeShopReceiverAddressMgtView.getAddressList(this.addressMgtView).items.size();
    }

    public final Object getItem(int paramInt)
    {
        return WeShopReceiverAddressMgtView.getAddressList(this.addressMgtView).items.get(paramInt);
    }

    public final long getItemId(int paramInt)
    {
        // The position doubles as the id.
        return paramInt;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        ReceiverViewHolder localReceiverViewHolder;
        // A holder is cached as the row's tag on inflation. Recycled rows read it back.
        if (paramView == null)
        {
            paramView = this.inflator.inflate(R.layout.receiver_address_item, null);
            localReceiverViewHolder = new ReceiverViewHolder(this.addressMgtView);
            localReceiverViewHolder.nameView = ((TextView)paramView.findViewById(R.id.receiver_name));
            localReceiverViewHolder.phoneView = ((TextView)paramView.findViewById(R.id.receiver_phone));
            localReceiverViewHolder.postcodeView = ((TextView)paramView.findViewById(R.id.receiver_postcode));
            localReceiverViewHolder.addressView = ((TextView)paramView.findViewById(R.id.receiver_address));
            localReceiverViewHolder.defaultLabel = ((TextView)paramView.findViewById(R.id.receiver_default));
            paramView.setTag(localReceiverViewHolder);
        }
        else
        {
            localReceiverViewHolder = (ReceiverViewHolder)paramView.getTag();
        }
        ReceiverAddress localReceiverAddress = (ReceiverAddress)WeShopReceiverAddressMgtView.getAddressList(this.addressMgtView).items.get(paramInt);
        // The default label is set both ways because a recycled row may still be showing it.
        if (localReceiverAddress.isDefault)
            localReceiverViewHolder.defaultLabel.setVisibility(View.VISIBLE);
        else
            localReceiverViewHolder.defaultLabel.setVisibility(View.GONE);
        localReceiverViewHolder.nameView.setText(localReceiverAddress.receiverName);
        localReceiverViewHolder.phoneView.setText(localReceiverAddress.mobileNumber);
        localReceiverViewHolder.postcodeView.setText(localReceiverAddress.postCode);
        localReceiverViewHolder.addressView.setText(localReceiverAddress.address);
        // Name clicks select the address and phone clicks edit it. The listeners are rebuilt on
        // every bind so they carry the current position.
        localReceiverViewHolder.nameView.setOnClickListener(new ReceiverSelectListener(this, paramInt));
        localReceiverViewHolder.phoneView.setOnClickListener(new ReceiverEditListener(this, paramInt));
        return paramView;
    }
}
