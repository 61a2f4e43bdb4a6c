/*
 * Holds typed references to the PDF screen's share button, page-number row, PDFView and two
 * page-count text views under a LinearLayout root. inflate builds R.layout.online_pdf_activity
 * detached, adds it to the parent only when asked, and passes the new root to bind. bind looks up
 * the five ids in order, throws naming the first one it cannot find, and otherwise returns a
 * holder of final references.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.github.barteksc.pdfviewer.PDFView;

import tech.elrovik.com.elevatorinspectsz.R;

public final class OnlinePdfActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final LinearLayout llPageNumber;

  /**
   * Typed as the PDFView from the barteksc pdfviewer library, so the layout must declare that
   * class at pdf_view, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvTotally;

  private OnlinePdfActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnShare,
      @NonNull LinearLayout llPageNumber, @NonNull PDFView pdfView, @NonNull TextView tvCurrent,
      @NonNull TextView tvTotally) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.llPageNumber = llPageNumber;
    this.pdfView = pdfView;
    this.tvCurrent = tvCurrent;
    this.tvTotally = tvTotally;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlinePdfActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlinePdfActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true the parent must be non-null,
    // because addView is then called on it directly.
    View root = XMLParseInstrumentation.inflate(inflater, R.layout.online_pdf_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlinePdfActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters only for the error: with btn_share and tv_totally both missing, the message
      // names btn_share.
      id = R.id.btn_share;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ll_page_number;
      LinearLayout llPageNumber = rootView.findViewById(id);
      if (llPageNumber == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_totally;
      TextView tvTotally = rootView.findViewById(id);
      if (tvTotally == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException even when all five views exist.
      return new OnlinePdfActivityBinding((LinearLayout) rootView, btnShare, llPageNumber, pdfView,
          tvCurrent, tvTotally);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
