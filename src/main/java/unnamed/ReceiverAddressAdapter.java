/*
 * Lists the receiver addresses held by the address management view and wires each row's clicks.
 * Tapping the name returns the address to the caller through ReceiverSelectListener, and tapping
 * the phone opens it for editing through ReceiverEditListener. Both listeners read the address by
 * row position from the same list this adapter shows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressAdapter extends BaseAdapter
{
    /**
     * Package-visible for the two click listeners, which reach the progress dialog and the address
     * list through it.
     */
    final WeShopReceiverAddressMgtView addressMgtView;
    /**
     * Used by the listeners to start the edit screen, or to set a result and finish.
     */
    BaseActivity activity;
    private LayoutInflater inflater;

    public ReceiverAddressAdapter(WeShopReceiverAddressMgtView addressMgtView, BaseActivity activity)
    {
        this.addressMgtView = addressMgtView;
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
    }

    /**
     * Reads the view's list on every call, so the count follows the list as it is when the list
     * view asks.
     */
    public final int getCount()
    {
        return WeShopReceiverAddressMgtView.getAddressList(this.addressMgtView).items.size();
    }

    public final Object getItem(int position)
    {
        return WeShopReceiverAddressMgtView.getAddressList(this.addressMgtView).items.get(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ReceiverViewHolder holder;
        // A new row gets a holder stored as its tag, and a recycled row's tag is read back, so
        // every row this adapter inflates carries one.
        if (convertView == null)
        {
            convertView = this.inflater.inflate(R.layout.receiver_address_item, null);
            holder = new ReceiverViewHolder(this.addressMgtView);
            holder.nameView = ((TextView)convertView.findViewById(R.id.receiver_name));
            holder.phoneView = ((TextView)convertView.findViewById(R.id.receiver_phone));
            holder.postcodeView = ((TextView)convertView.findViewById(R.id.receiver_postcode));
            holder.addressView = ((TextView)convertView.findViewById(R.id.receiver_address));
            holder.defaultLabel = ((TextView)convertView.findViewById(R.id.receiver_default));
            convertView.setTag(holder);
        }
        else
        {
            holder = (ReceiverViewHolder)convertView.getTag();
        }
        ReceiverAddress address = WeShopReceiverAddressMgtView.getAddressList(this.addressMgtView).items.get(position);
        // Both branches are needed, because a recycled row keeps the visibility its previous
        // address set.
        if (address.isDefault)
            holder.defaultLabel.setVisibility(View.VISIBLE);
        else
            holder.defaultLabel.setVisibility(View.GONE);
        holder.nameView.setText(address.receiverName);
        holder.phoneView.setText(address.mobileNumber);
        holder.postcodeView.setText(address.postCode);
        holder.addressView.setText(address.address);
        // New listeners on every bind tie them to this row's current position.
        holder.nameView.setOnClickListener(new ReceiverSelectListener(this, position));
        holder.phoneView.setOnClickListener(new ReceiverEditListener(this, position));
        return convertView;
    }
}
