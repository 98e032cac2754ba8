/*
 * Feeds a cart list with two kinds of rows: a group header, for a CartItem whose groupTitle is
 * non-null and non-empty, showing a title, a price and an editable field, and an item row showing
 * spec, count, shipping, weight, remark, discount and, where present, shipping options. getView
 * picks the layout for each position, inflates it or reuses it through a CartItemViewHolder stored
 * as the view's tag, then binds the item. Rows read shared state from the WeShopOrderCartView: its
 * currency symbol, its groups of shipping entries and its option rendering. selectedPosition
 * decides which header field ends up focused after binding.
 */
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

public final class CartAdapter extends BaseAdapter
{
  /**
   * Supplies the currency symbol, the shipping groups and the option rendering for bound rows; it
   * is also handed to every new holder.
   */
  final WeShopOrderCartView cartView;
  /**
   * Each element is read as a CartItem in getView, so an element of another type fails the cast
   * there.
   */
  private ArrayList items = new ArrayList();
  /**
   * Index of the header row whose field should hold focus; -1 means none. Rows at other positions
   * have their focus cleared on each bind.
   */
  int selectedPosition = -1;
  private BaseActivity activity;
  private LayoutInflater inflater;

  /**
   * Keeps the given list itself, so getCount and getView read whatever the caller's list holds;
   * the inflater comes from the activity.
   */
  public CartAdapter(WeShopOrderCartView cartView, ArrayList items, BaseActivity activity)
  {
    this.cartView = cartView;
    this.activity = activity;
    this.items = items;
    this.inflater = LayoutInflater.from(this.activity);
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // The position doubles as the id, so an id does not follow its item when the list changes.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    CartItemViewHolder holder;
    if (convertView == null)
    {
      if ((((CartItem)this.items.get(position)).groupTitle != null) && (!"".equals(((CartItem)this.items.get(position)).groupTitle)))
      {
        holder = new CartItemViewHolder(this.cartView);
        // With a null parent, the layout_ attributes on the XML root are not applied.
        convertView = this.inflater.inflate(R.layout.weshop_order_cart_group, null);
        holder.titleView = ((TextView)convertView.findViewById(R.id.order_group_title));
        holder.priceView = ((TextView)convertView.findViewById(R.id.order_group_price));
        holder.quantityEdit = ((EditText)convertView.findViewById(R.id.order_group_remark));
      }
      else
      {
        holder = new CartItemViewHolder(this.cartView);
        convertView = this.inflater.inflate(R.layout.weshop_order_cart_item, null);
        holder.specView = ((TextView)convertView.findViewById(R.id.order_item_spec));
        holder.countView = ((TextView)convertView.findViewById(R.id.order_item_quantity));
        holder.shippingView = ((TextView)convertView.findViewById(R.id.order_item_shipping));
        holder.weightView = ((TextView)convertView.findViewById(R.id.order_item_weight));
        convertView.findViewById(R.id.cart_item_divider);
        convertView.findViewById(R.id.order_item_name);
        holder.discountView = ((TextView)convertView.findViewById(R.id.order_item_discount));
        holder.remarkView = ((TextView)convertView.findViewById(R.id.order_item_remark));
        holder.container = ((LinearLayout)convertView.findViewById(R.id.order_item_shipping_list));
      }
      // The tag carries the holder, so later calls for this view skip the lookups.
      convertView.setTag(holder);
    }
    else
    {
      holder = (CartItemViewHolder)convertView.getTag();
      if ((((CartItem)this.items.get(position)).groupTitle != null) && (holder.titleView == null))
      {
        holder = new CartItemViewHolder(this.cartView);
        convertView = this.inflater.inflate(R.layout.weshop_order_cart_group, null);
        holder.titleView = ((TextView)convertView.findViewById(R.id.order_group_title));
        holder.priceView = ((TextView)convertView.findViewById(R.id.order_group_price));
        holder.quantityEdit = ((EditText)convertView.findViewById(R.id.order_group_remark));
        convertView.setTag(holder);
      }
      else if ((((CartItem)this.items.get(position)).groupTitle == null) && (holder.specView == null))
      {
        holder = new CartItemViewHolder(this.cartView);
        convertView = this.inflater.inflate(R.layout.weshop_order_cart_item, null);
        holder.specView = ((TextView)convertView.findViewById(R.id.order_item_spec));
        holder.countView = ((TextView)convertView.findViewById(R.id.order_item_quantity));
        holder.shippingView = ((TextView)convertView.findViewById(R.id.order_item_shipping));
        holder.weightView = ((TextView)convertView.findViewById(R.id.order_item_weight));
        convertView.findViewById(R.id.cart_item_divider);
        convertView.findViewById(R.id.order_item_name);
        holder.discountView = ((TextView)convertView.findViewById(R.id.order_item_discount));
        holder.remarkView = ((TextView)convertView.findViewById(R.id.order_item_remark));
        holder.container = ((LinearLayout)convertView.findViewById(R.id.order_item_shipping_list));
        convertView.setTag(holder);
      }
    }
    CartItem item = (CartItem)this.items.get(position);
    // The same test as in the fresh-view branch picks which fields get bound, so a header needs a
    // non-null, non-empty groupTitle.
    if ((((CartItem)this.items.get(position)).groupTitle != null) && (!"".equals(((CartItem)this.items.get(position)).groupTitle)))
    {
      holder.titleView.setText(item.groupTitle);
      // Formatted to two decimals in the default locale, e.g. a price of 12.5 shows as 12.50 after
      // the symbol.
      holder.priceView.setText(WeShopOrderCartView.getCurrencySymbol(this.cartView) + String.format("%.2f", item.price));
      // A new listener on each bind carries this row's position.
      holder.quantityEdit.setOnTouchListener(new CartItemTouchListener(this, position));
      // A recycled field drops the watcher of the row it showed before, so only this row's shop takes
      // what is typed.
      holder.quantityEdit.removeTextChangedListener(holder.textWatcher);
      holder.textWatcher = new CartItemTextWatcher(this, item);
      holder.quantityEdit.addTextChangedListener(holder.textWatcher);
      // Cleared first, so a recycled field does not keep focus from another row; only the row at
      // selectedPosition asks for focus again.
      holder.quantityEdit.clearFocus();
      if ((this.selectedPosition != -1) && (this.selectedPosition == position))
        holder.quantityEdit.requestFocus();
    }
    else
    {
      holder.specView.setText(item.spec);
      // For example, a count of 3 shows 3, then the piece_unit string, then two spaces.
      holder.countView.setText(item.count + this.activity.getResources().getString(R.string.piece_unit) + "  ");
      holder.shippingView.setText(item.shippingName);
      holder.weightView.setText(item.weight.format());
      // Visibility is set in both branches because a recycled row may still show the container
      // from another item.
      if (item.hasShipping)
      {
        holder.container.setVisibility(View.VISIBLE);
        // groupKey indexes the view's groups list, and that group's entries are rendered into the
        // container.
        this.cartView.renderShippingOptions(this.cartView.groups.get(item.groupKey), holder.container);
      }
      else
      {
        holder.container.setVisibility(View.GONE);
      }
      // A flag of 0 hides the view and any other value shows the text; the discount below follows
      // the same rule.
      if (item.remarkFlag == 0)
      {
        holder.remarkView.setVisibility(View.GONE);
      }
      else
      {
        holder.remarkView.setVisibility(View.VISIBLE);
        holder.remarkView.setText(item.remarkText);
      }
      if (item.discountFlag == 0)
      {
        holder.discountView.setVisibility(View.GONE);
      }
      else
      {
        holder.discountView.setVisibility(View.VISIBLE);
        holder.discountView.setText(item.discountText);
      }
    }
    return convertView;
  }
}
