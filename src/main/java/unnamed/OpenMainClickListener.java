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
    // CLEAR_TOP plus SINGLE_TOP: an existing main screen is reused and the activities above it are
    // closed.
    intent.setFlags(67108864);
    intent.addFlags(536870912);
    this.adapter.context.startActivity(intent);
  }
}
