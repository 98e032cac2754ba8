package unnamed;

import android.os.Bundle;

import cn.ralrotra.client2966092.view.CListMapView;

public class CListMapStateRestorer
{
  public CListMapStateRestorer(CListMapView paramCListMapView)
  {
  }

  public void restoreState(Bundle paramBundle)
  {
    CListMapView.getMapView().onRestoreInstanceState(paramBundle);
  }
}
