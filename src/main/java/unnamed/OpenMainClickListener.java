/*
 * Click handler for the home row of ImageListAdapter; it starts main from the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2966092.main;

final class OpenMainClickListener
  implements View.OnClickListener
{
  private ImageListAdapter adapter;

  OpenMainClickListener(ImageListAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.context, main.class);
    // Together, CLEAR_TOP and SINGLE_TOP return to an existing main, closing the activities above
    // it, instead of creating a new instance.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    this.adapter.context.startActivity(intent);
  }
}
