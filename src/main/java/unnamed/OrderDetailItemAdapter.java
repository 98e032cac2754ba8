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

/**
 * Lists order items. An item with product info gets the product layout; an item without it gets
 * the order-wide summary layout.
 */
public final class OrderDetailItemAdapter extends BaseAdapter
{
  BaseActivity activity;
  private LayoutInflater inflater;
  private OrderData orderData;

  public OrderDetailItemAdapter(WeShopOrderDetailPage paramWeShopOrderDetailPage, BaseActivity paramBaseActivity, OrderData paramOrderData)
  {
    this.activity = paramBaseActivity;
    this.inflater = ((LayoutInflater)paramBaseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    this.orderData = paramOrderData;
  }

  @Override
  public final int getCount()
  {
    return this.orderData.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.orderData.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // The position doubles as the id, so ids shift whenever the list changes.
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    OrderItem localOrderItem = (OrderItem)this.orderData.items.get(paramInt);
    // A null item leaves the given view as it came in.
    if (localOrderItem != null)
    {
      if (localOrderItem.productInfo != null)
      {
        OrderProductViewHolder localOrderProductViewHolder1;
        // A view with a tag is reused as is. Otherwise a fresh product layout is inflated and its
        // fields are looked up.
        if ((paramView != null) && (paramView.getTag() != null))
        {
          localOrderProductViewHolder1 = (OrderProductViewHolder)paramView.getTag();
        }
        else
        {
          localOrderProductViewHolder1 = new OrderProductViewHolder(this);
          paramView = this.inflater.inflate(R.layout.order_detail_item, null);
          localOrderProductViewHolder1.image = ((ImageView)paramView.findViewById(R.id.order_item_image));
          localOrderProductViewHolder1.badge = ((TextView)paramView.findViewById(R.id.order_item_badge));
          localOrderProductViewHolder1.title = ((TextView)paramView.findViewById(R.id.order_item_title));
          localOrderProductViewHolder1.subtitle = ((TextView)paramView.findViewById(R.id.order_item_subtitle));
          localOrderProductViewHolder1.price = ((TextView)paramView.findViewById(R.id.order_item_price));
          localOrderProductViewHolder1.quantity = ((TextView)paramView.findViewById(R.id.order_item_quantity));
          localOrderProductViewHolder1.action1 = ((TextView)paramView.findViewById(R.id.order_item_action1));
          localOrderProductViewHolder1.action2 = ((TextView)paramView.findViewById(R.id.order_item_action2));
        }
        this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, localOrderItem.imagePath, 0), localOrderProductViewHolder1.image, 0, 0, null, 0);
        // The badge shows only for non-empty text. Null or empty text hides it with GONE.
        if ((localOrderItem.badge != null) && (!localOrderItem.badge.equals("")))
        {
          localOrderProductViewHolder1.badge.setVisibility(View.VISIBLE);
          localOrderProductViewHolder1.badge.setText(localOrderItem.badge);
        }
        else
        {
          localOrderProductViewHolder1.badge.setVisibility(View.GONE);
        }
        localOrderProductViewHolder1.title.setText(localOrderItem.title);
        localOrderProductViewHolder1.subtitle.setText(localOrderItem.subtitle);
        localOrderProductViewHolder1.price.setText(localOrderItem.price.format());
        localOrderProductViewHolder1.quantity.setText(this.activity.getString(R.string.order_quantity) + localOrderItem.quantity);
        // Up to two actions get buttons. A missing or null entry hides its button, and a null list
        // hides both.
        if (localOrderItem.actions != null)
        {
          if ((localOrderItem.actions.size() > 0) && (localOrderItem.actions.get(0) != null))
          {
            localOrderProductViewHolder1.action1.setVisibility(View.VISIBLE);
            localOrderProductViewHolder1.action1.setText(((ActionItem)localOrderItem.actions.get(0)).title);
            // Types 244 and 245 get the alternate background and a color resource. Every other
            // type gets the other background with white text.
            if ((((ActionItem)localOrderItem.actions.get(0)).actionType != 244) && (((ActionItem)localOrderItem.actions.get(0)).actionType != 245))
            {
              localOrderProductViewHolder1.action1.setBackgroundResource(R.drawable.order_action_bg);
              localOrderProductViewHolder1.action1.setTextColor(Color.WHITE);
            }
            else
            {
              localOrderProductViewHolder1.action1.setBackgroundResource(R.drawable.order_action_alt_bg);
              localOrderProductViewHolder1.action1.setTextColor(this.activity.getResources().getColor(R.color.listsummarycolor));
            }
            // Listeners are set again on each bind, so a recycled button always acts on the item
            // now shown.
            localOrderProductViewHolder1.action1.setOnClickListener(new OrderActionClickListener(this, localOrderItem));
          }
          else
          {
            localOrderProductViewHolder1.action1.setVisibility(View.GONE);
          }
          if ((localOrderItem.actions.size() > 1) && (localOrderItem.actions.get(1) != null))
          {
            localOrderProductViewHolder1.action2.setVisibility(View.VISIBLE);
            localOrderProductViewHolder1.action2.setText(((ActionItem)localOrderItem.actions.get(1)).title);
            if ((((ActionItem)localOrderItem.actions.get(1)).actionType != 244) && (((ActionItem)localOrderItem.actions.get(1)).actionType != 245))
            {
              localOrderProductViewHolder1.action2.setBackgroundResource(R.drawable.order_action_bg);
              localOrderProductViewHolder1.action2.setTextColor(Color.WHITE);
            }
            else
            {
              localOrderProductViewHolder1.action2.setBackgroundResource(R.drawable.order_action_alt_bg);
              localOrderProductViewHolder1.action2.setTextColor(this.activity.getResources().getColor(R.color.listsummarycolor));
            }
            localOrderProductViewHolder1.action2.setOnClickListener(new OrderSecondActionClickListener(this, localOrderItem));
          }
          else
          {
            localOrderProductViewHolder1.action2.setVisibility(View.GONE);
          }
        }
        else
        {
          localOrderProductViewHolder1.action1.setVisibility(View.GONE);
          localOrderProductViewHolder1.action2.setVisibility(View.GONE);
        }
        // The whole row opens the current item, and the listener is replaced on every bind.
        paramView.setOnClickListener(new OrderItemClickListener(this, localOrderItem));
      }
      else
      {
        OrderSummaryViewHolder localOrderSummaryViewHolder2;
        if ((paramView != null) && (paramView.getTag() != null))
        {
          localOrderSummaryViewHolder2 = (OrderSummaryViewHolder)paramView.getTag();
        }
        else
        {
          localOrderSummaryViewHolder2 = new OrderSummaryViewHolder(this);
          paramView = this.inflater.inflate(R.layout.order_detail_summary, null);
          localOrderSummaryViewHolder2.countView = ((TextView)paramView.findViewById(R.id.order_summary_count));
          localOrderSummaryViewHolder2.freightView = ((TextView)paramView.findViewById(R.id.order_summary_freight));
          localOrderSummaryViewHolder2.discountView = ((TextView)paramView.findViewById(R.id.order_summary_discount));
          localOrderSummaryViewHolder2.totalView = ((TextView)paramView.findViewById(R.id.order_summary_total));
          localOrderSummaryViewHolder2.noteView = ((TextView)paramView.findViewById(R.id.order_summary_note));
        }
        // Summary text comes from the order data's summary and payment, not from the item at this
        // position.
        localOrderSummaryViewHolder2.countView.setText(this.orderData.summary.count);
        localOrderSummaryViewHolder2.freightView.setText(this.orderData.summary.freight);
        localOrderSummaryViewHolder2.discountView.setText(this.orderData.summary.discount);
        localOrderSummaryViewHolder2.totalView.setText(this.orderData.payment.total);
        localOrderSummaryViewHolder2.noteView.setText(this.orderData.payment.note);
      }
    }
    return paramView;
  }
}
