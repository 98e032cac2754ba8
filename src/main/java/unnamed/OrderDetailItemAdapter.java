/*
 * Lists the lines of one order. Each item with productInfo becomes a product row with an image, an
 * optional badge, a title, a subtitle, a price, a quantity and up to two action buttons. An item
 * without productInfo becomes a summary row, whose text comes from the order's summary and payment
 * parts rather than from the item. Buttons and rows get listeners holding their item, and the
 * activity supplies the image loader, strings and colors.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopOrderDetailPage;

public final class OrderDetailItemAdapter extends BaseAdapter
{
  BaseActivity activity;
  private LayoutInflater inflater;
  /**
   * Read afresh on every call: items for the rows, and summary and payment for the summary row.
   */
  private OrderData orderData;

  /**
   * The page argument is not kept.
   */
  public OrderDetailItemAdapter(WeShopOrderDetailPage page, BaseActivity activity, OrderData orderData)
  {
    this.activity = activity;
    this.inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    this.orderData = orderData;
  }

  @Override
  public final int getCount()
  {
    return this.orderData.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.orderData.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // The position doubles as the id.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    OrderItem item = (OrderItem)this.orderData.items.get(position);
    // A null item is not bound, and convertView is returned exactly as it came in.
    if (item != null)
    {
      if (item.productInfo != null)
      {
        OrderProductViewHolder holder;
        // A tagged view reuses its holder; otherwise the product layout is inflated and its eight
        // views are looked up.
        if ((convertView != null) && (convertView.getTag() != null))
        {
          holder = (OrderProductViewHolder)convertView.getTag();
        }
        else
        {
          holder = new OrderProductViewHolder(this);
          convertView = this.inflater.inflate(R.layout.order_detail_item, null);
          holder.image = ((ImageView)convertView.findViewById(R.id.order_item_image));
          holder.badge = ((TextView)convertView.findViewById(R.id.order_item_badge));
          holder.title = ((TextView)convertView.findViewById(R.id.order_item_title));
          holder.subtitle = ((TextView)convertView.findViewById(R.id.order_item_subtitle));
          holder.price = ((TextView)convertView.findViewById(R.id.order_item_price));
          holder.quantity = ((TextView)convertView.findViewById(R.id.order_item_quantity));
          holder.action1 = ((TextView)convertView.findViewById(R.id.order_item_action1));
          holder.action2 = ((TextView)convertView.findViewById(R.id.order_item_action2));
        }
        this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, item.imagePath, 0), holder.image, 0, 0, null, 0);
        // A null or empty badge uses GONE, so it takes no space. Both cases set visibility because
        // a recycled view keeps its last state.
        if ((item.badge != null) && (!item.badge.equals("")))
        {
          holder.badge.setVisibility(View.VISIBLE);
          holder.badge.setText(item.badge);
        }
        else
        {
          holder.badge.setVisibility(View.GONE);
        }
        holder.title.setText(item.title);
        holder.subtitle.setText(item.subtitle);
        holder.price.setText(item.price.format());
        // The order_quantity label followed by the number, e.g. 2.
        holder.quantity.setText(this.activity.getString(R.string.order_quantity) + item.quantity);
        // With no action list, both buttons are hidden.
        if (item.actions != null)
        {
          // A button is shown only when its slot exists and is non-null, so a list of one action
          // shows only the first button.
          if ((item.actions.size() > 0) && (item.actions.get(0) != null))
          {
            holder.action1.setVisibility(View.VISIBLE);
            holder.action1.setText(((ActionItem)item.actions.get(0)).title);
            // Types 244 and 245 get the alternate background and a color resource. Every other
            // type gets the other background with white text.
            if ((((ActionItem)item.actions.get(0)).actionType != 244) && (((ActionItem)item.actions.get(0)).actionType != 245))
            {
              holder.action1.setBackgroundResource(R.drawable.order_action_bg);
              holder.action1.setTextColor(Color.WHITE);
            }
            else
            {
              holder.action1.setBackgroundResource(R.drawable.order_action_alt_bg);
              holder.action1.setTextColor(this.activity.getResources().getColor(R.color.listsummarycolor));
            }
            // Each bind makes a new listener holding this item, so a recycled button acts on the
            // current item.
            holder.action1.setOnClickListener(new OrderActionClickListener(this, item));
          }
          else
          {
            holder.action1.setVisibility(View.GONE);
          }
          if ((item.actions.size() > 1) && (item.actions.get(1) != null))
          {
            holder.action2.setVisibility(View.VISIBLE);
            holder.action2.setText(((ActionItem)item.actions.get(1)).title);
            if ((((ActionItem)item.actions.get(1)).actionType != 244) && (((ActionItem)item.actions.get(1)).actionType != 245))
            {
              holder.action2.setBackgroundResource(R.drawable.order_action_bg);
              holder.action2.setTextColor(Color.WHITE);
            }
            else
            {
              holder.action2.setBackgroundResource(R.drawable.order_action_alt_bg);
              holder.action2.setTextColor(this.activity.getResources().getColor(R.color.listsummarycolor));
            }
            holder.action2.setOnClickListener(new OrderSecondActionClickListener(this, item));
          }
          else
          {
            holder.action2.setVisibility(View.GONE);
          }
        }
        else
        {
          holder.action1.setVisibility(View.GONE);
          holder.action2.setVisibility(View.GONE);
        }
        // Row clicks likewise get a listener holding the current item.
        convertView.setOnClickListener(new OrderItemClickListener(this, item));
      }
      else
      {
        // This branch runs for an item without productInfo.
        OrderSummaryViewHolder holder;
        if ((convertView != null) && (convertView.getTag() != null))
        {
          holder = (OrderSummaryViewHolder)convertView.getTag();
        }
        else
        {
          holder = new OrderSummaryViewHolder(this);
          convertView = this.inflater.inflate(R.layout.order_detail_summary, null);
          holder.countView = ((TextView)convertView.findViewById(R.id.order_summary_count));
          holder.freightView = ((TextView)convertView.findViewById(R.id.order_summary_freight));
          holder.discountView = ((TextView)convertView.findViewById(R.id.order_summary_discount));
          holder.totalView = ((TextView)convertView.findViewById(R.id.order_summary_total));
          holder.noteView = ((TextView)convertView.findViewById(R.id.order_summary_note));
        }
        // All five texts come from orderData, so every summary row shows the same order-wide
        // values.
        holder.countView.setText(this.orderData.summary.count);
        holder.freightView.setText(this.orderData.summary.freight);
        holder.discountView.setText(this.orderData.summary.discount);
        holder.totalView.setText(this.orderData.payment.total);
        holder.noteView.setText(this.orderData.payment.note);
      }
    }
    return convertView;
  }
}
