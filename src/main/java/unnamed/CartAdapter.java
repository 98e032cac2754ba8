package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists cart rows of two kinds. Title rows use one layout with price and quantity; all other rows
 * use a detail layout with shipping, remark and discount.
 */
public final class CartAdapter extends BaseAdapter
{
  final WeShopOrderCartView cartView;
  private ArrayList items = new ArrayList();
  /**
   * -1 means no row should take the quantity focus.
   */
  int selectedPosition = -1;
  private BaseActivity activity;
  private LayoutInflater inflater;

  public CartAdapter(WeShopOrderCartView paramWeShopOrderCartView, ArrayList paramArrayList, BaseActivity paramBaseActivity)
  {
    this.cartView = paramWeShopOrderCartView;
    this.activity = paramBaseActivity;
    // The caller's list is kept as given, so the caller's changes show after notifyDataSetChanged.
    this.items = paramArrayList;
    this.inflater = LayoutInflater.from(this.activity);
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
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
    CartItemViewHolder localCartItemViewHolder;
    View localView;
    if (paramView == null)
    {
      // The layout depends on whether the row has a group title.
      if ((((CartItem)this.items.get(paramInt)).groupTitle != null) && (!"".equals(((CartItem)this.items.get(paramInt)).groupTitle)))
      {
        localCartItemViewHolder = new CartItemViewHolder(this.cartView);
        localView = this.inflater.inflate(R.layout.weshop_order_cart_group, null);
        localCartItemViewHolder.titleView = ((TextView)localView.findViewById(R.id.order_group_title));
        localCartItemViewHolder.priceView = ((TextView)localView.findViewById(R.id.order_group_price));
        localCartItemViewHolder.quantityEdit = ((EditText)localView.findViewById(R.id.order_group_remark));
      }
      else
      {
        localCartItemViewHolder = new CartItemViewHolder(this.cartView);
        localView = this.inflater.inflate(R.layout.weshop_order_cart_item, null);
        localCartItemViewHolder.specView = ((TextView)localView.findViewById(R.id.order_item_spec));
        localCartItemViewHolder.countView = ((TextView)localView.findViewById(R.id.order_item_quantity));
        localCartItemViewHolder.shippingView = ((TextView)localView.findViewById(R.id.order_item_shipping));
        localCartItemViewHolder.weightView = ((TextView)localView.findViewById(R.id.order_item_weight));
        localView.findViewById(R.id.cart_item_divider);
        localView.findViewById(R.id.order_item_name);
        localCartItemViewHolder.discountView = ((TextView)localView.findViewById(R.id.order_item_discount));
        localCartItemViewHolder.remarkView = ((TextView)localView.findViewById(R.id.order_item_remark));
        localCartItemViewHolder.container = ((LinearLayout)localView.findViewById(R.id.order_item_shipping_list));
      }
      // The holder travels as the view's tag, so a recycled view is bound without new lookups.
      localView.setTag(localCartItemViewHolder);
      paramView = localView;
    }
    else
    {
      localCartItemViewHolder = (CartItemViewHolder)paramView.getTag();
      // A recycled view may carry the other layout. A null titleView or specView in its holder
      // shows which layout it is, and a mismatch inflates a fresh view.
      if ((((CartItem)this.items.get(paramInt)).groupTitle != null) && (localCartItemViewHolder.titleView == null))
      {
        localCartItemViewHolder = new CartItemViewHolder(this.cartView);
        localView = this.inflater.inflate(R.layout.weshop_order_cart_group, null);
        localCartItemViewHolder.titleView = ((TextView)localView.findViewById(R.id.order_group_title));
        localCartItemViewHolder.priceView = ((TextView)localView.findViewById(R.id.order_group_price));
        localCartItemViewHolder.quantityEdit = ((EditText)localView.findViewById(R.id.order_group_remark));
        localView.setTag(localCartItemViewHolder);
        paramView = localView;
      }
      else if ((((CartItem)this.items.get(paramInt)).groupTitle == null) && (localCartItemViewHolder.specView == null))
      {
        localCartItemViewHolder = new CartItemViewHolder(this.cartView);
        localView = this.inflater.inflate(R.layout.weshop_order_cart_item, null);
        localCartItemViewHolder.specView = ((TextView)localView.findViewById(R.id.order_item_spec));
        localCartItemViewHolder.countView = ((TextView)localView.findViewById(R.id.order_item_quantity));
        localCartItemViewHolder.shippingView = ((TextView)localView.findViewById(R.id.order_item_shipping));
        localCartItemViewHolder.weightView = ((TextView)localView.findViewById(R.id.order_item_weight));
        localView.findViewById(R.id.cart_item_divider);
        localView.findViewById(R.id.order_item_name);
        localCartItemViewHolder.discountView = ((TextView)localView.findViewById(R.id.order_item_discount));
        localCartItemViewHolder.remarkView = ((TextView)localView.findViewById(R.id.order_item_remark));
        localCartItemViewHolder.container = ((LinearLayout)localView.findViewById(R.id.order_item_shipping_list));
        localView.setTag(localCartItemViewHolder);
        paramView = localView;
      }
    }
    CartItem localCartItem = (CartItem)this.items.get(paramInt);
    if ((((CartItem)this.items.get(paramInt)).groupTitle != null) && (!"".equals(((CartItem)this.items.get(paramInt)).groupTitle)))
    {
      localCartItemViewHolder.titleView.setText(localCartItem.groupTitle);
      // The price always shows two decimals after the currency symbol, e.g. 3.5 gives "3.50".
      localCartItemViewHolder.priceView.setText(WeShopOrderCartView.getCurrencySymbol(this.cartView) + String.format("%.2f", new Object[] { Double.valueOf(localCartItem.price) }));
      localCartItemViewHolder.quantityEdit.setOnTouchListener(new CartItemTouchListener(this, paramInt));
      // A recycled field drops the watcher of the row it showed before, so only this row's shop takes
      // what is typed.
      localCartItemViewHolder.quantityEdit.removeTextChangedListener(localCartItemViewHolder.textWatcher);
      localCartItemViewHolder.textWatcher = new CartItemTextWatcher(this, localCartItem);
      localCartItemViewHolder.quantityEdit.addTextChangedListener(localCartItemViewHolder.textWatcher);
      // Focus is cleared first and given back only to the selected row. This keeps a recycled
      // quantity field from holding the cursor for another row.
      localCartItemViewHolder.quantityEdit.clearFocus();
      if ((this.selectedPosition != -1) && (this.selectedPosition == paramInt))
        localCartItemViewHolder.quantityEdit.requestFocus();
    }
    else
    {
      localCartItemViewHolder.specView.setText(localCartItem.spec);
      // The count is followed by a resource string and two spaces.
      localCartItemViewHolder.countView.setText(localCartItem.count + this.activity.getResources().getString(R.string.piece_unit) + "  ");
      localCartItemViewHolder.shippingView.setText(localCartItem.shippingName);
      localCartItemViewHolder.weightView.setText(localCartItem.weight.format());
      // Shipping options are drawn into the container only for rows with shipping. Otherwise the
      // container is GONE, taking no space.
      if (localCartItem.hasShipping)
      {
        localCartItemViewHolder.container.setVisibility(View.VISIBLE);
        this.cartView.renderShippingOptions((List)this.cartView.groups.get(Integer.valueOf(localCartItem.groupKey)), localCartItemViewHolder.container);
      }
      else
      {
        localCartItemViewHolder.container.setVisibility(View.GONE);
      }
      // A flag of 0 hides the remark. Any other value shows the remark text.
      if (localCartItem.remarkFlag == 0)
      {
        localCartItemViewHolder.remarkView.setVisibility(View.GONE);
      }
      else
      {
        localCartItemViewHolder.remarkView.setVisibility(View.VISIBLE);
        localCartItemViewHolder.remarkView.setText(localCartItem.remarkText);
      }
      // Same rule as the remark: 0 hides the discount, any other value shows its text.
      if (localCartItem.discountFlag == 0)
      {
        localCartItemViewHolder.discountView.setVisibility(View.GONE);
      }
      else
      {
        localCartItemViewHolder.discountView.setVisibility(View.VISIBLE);
        localCartItemViewHolder.discountView.setText(localCartItem.discountText);
      }
    }
    return paramView;
  }
}
