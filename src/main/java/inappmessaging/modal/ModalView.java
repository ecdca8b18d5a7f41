/*
 * Builds the view for a modal in-app message. inflateModal inflates the modal layout, stores its
 * child views in fields and, when the inherited message is of MODAL type, binds the image
 * visibility, title, body, action button and dismiss handlers from it. It returns an
 * ImageLayoutListener that unregisters itself from the image view's tree observer after the first
 * global layout. The getters return the stored views, which stay null until inflateModal has run.
 */
package inappmessaging.modal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.inappmessaging.display.internal.layout.FiamRelativeLayout;
import com.google.firebase.inappmessaging.model.MessageType;
import com.zenvonor.accounting.R;

import display.ViewConfig;

import java.util.Map;

import app.data2.Account2;
import app.data2.MessageAction;
import app.data2.ModalMessage;

/** Inflates the modal layout and binds a modal message to it */
public class ModalView extends BaseMessageView {
  /**
   * These view fields are set only by inflateModal and are replaced on each call.
   */
  public ScrollView bodyScroll;
  public TextView titleText;
  public TextView bodyText;
  public Button actionButton;
  public ImageView imageView;
  public View collapseButton;
  public ModalMessage modalMessage;
  public FiamRelativeLayout modalRoot;
  /**
   * Created once with the view, so every inflateModal call returns this same instance.
   */
  public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ImageLayoutListener();

  public ViewGroup contentRoot;

  public ModalView(
          ViewConfig viewConfig,
          LayoutInflater inflater,
          Account2 application) {
    super(viewConfig, inflater, application);
  }

  @Override
  public ViewConfig getViewConfig() {
    return viewConfig;
  }

  @Override
  public View getContentRoot() {
    return this.contentRoot;
  }

  @Override
  public ImageView getImageView() {
    return imageView;
  }

  @Override
  public ViewGroup getRootLayout() {
    return modalRoot;
  }

  @Override
  public ViewTreeObserver.OnGlobalLayoutListener inflateModal(
          final Map<MessageAction, View.OnClickListener> listeners, final View.OnClickListener dismissListener) {


    // With no parent, the inflated root is not attached here; the views below are found by id in
    // the detached tree.
    View v = inflater.inflate(R.layout.modal, null);
    bodyScroll = (ScrollView) v.findViewById(R.id.body_scroll);
    actionButton = (Button) v.findViewById(R.id.button);
    collapseButton = v.findViewById(R.id.collapse_button);
    imageView = (ImageView) v.findViewById(R.id.image_view);
    bodyText = (TextView) v.findViewById(R.id.message_body);
    titleText = (TextView) v.findViewById(R.id.message_title);
    modalRoot = (FiamRelativeLayout) v.findViewById(R.id.modal_root);
    contentRoot = (ViewGroup) v.findViewById(R.id.modal_content_root);
    // For any other message type the views are still inflated and the listener is still returned,
    // but nothing is bound.
    if (message.type.equals(MessageType.MODAL)) {
      modalMessage = (ModalMessage) message;
      // The image view is only shown or hidden here; an image with an empty url counts as no
      // image.
      if (modalMessage.image != null && !TextUtils.isEmpty(modalMessage.image.url)) {
        imageView.setVisibility(View.VISIBLE);
      } else {
        imageView.setVisibility(View.GONE);
      }
      // With a null title the title view is left as inflated. The key is parsed as a color, and
      // Color.parseColor throws IllegalArgumentException for an unrecognised string.
      if(modalMessage.title!=null) {
        if(!TextUtils.isEmpty(modalMessage.title.name)) {
          titleText.setVisibility(View.VISIBLE);
          titleText.setText(modalMessage.title.name);
        } else {
          titleText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(modalMessage.title.key)) {
          int titleColor = Color.parseColor(modalMessage.title.key);
          titleText.setTextColor(titleColor);
        }
      }
      // The body shows only when it has a non-empty name; its color key is optional.
      if(modalMessage.body!=null && !TextUtils.isEmpty(modalMessage.body.name)) {
        bodyScroll.setVisibility(View.VISIBLE);
        bodyText.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(modalMessage.body.key)) {
          int bodyColor = Color.parseColor(modalMessage.body.key);
          bodyText.setTextColor(bodyColor);
        }
        bodyText.setText(modalMessage.body.name);
      } else {
        bodyScroll.setVisibility(View.GONE);
        bodyText.setVisibility(View.GONE);
      }
      final MessageAction action = modalMessage.action;
      // The button text must be non-null, or reading its name throws NullPointerException.
      if (action != null && action.button != null && !TextUtils.isEmpty(action.button.text.name)) {
        BaseMessageView.bindButton(actionButton, action.button);
        Button actionButton = this.actionButton;
        // Map.get returns null for an action with no entry, so the button then gets no click
        // listener.
        View.OnClickListener listener = listeners.get(modalMessage.action);
        if (actionButton != null) {
          actionButton.setOnClickListener(listener);
        }
        this.actionButton.setVisibility(View.VISIBLE);
      } else {
        actionButton.setVisibility(View.GONE);
      }
      ViewConfig viewConfig = this.viewConfig;
      // The image is capped at the maximum sizes supplied by the view config.
      imageView.setMaxHeight(viewConfig.maxImageHeight());
      imageView.setMaxWidth(viewConfig.maxImageWidth());

      // The collapse button and the root layout's own dismiss hook share one dismissListener.
      collapseButton.setOnClickListener(dismissListener);
      modalRoot.setDismissListener(dismissListener);

     bindContent(contentRoot, modalMessage.contentLayout);

    }

    return layoutListener ;
  }

  /**
   * Reads the enclosing view's imageView, so it needs inflateModal to have run first.
   */
  public class ImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    @Override
    public void onGlobalLayout() {

      // Removing itself makes this a one-shot callback for the first layout pass.
      imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
  }
}
