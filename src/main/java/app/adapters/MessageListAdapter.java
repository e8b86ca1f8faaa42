/*
 * Displays a support conversation in a RecyclerView, choosing one of two row layouts for each
 * message. getItemViewType marks messages whose isUser value is positive as type 1 and all others
 * as type 2. onCreateViewHolder inflates the sent layout for type 1 and the received layout
 * otherwise, wrapping the looked-up children in a MessageItemBinding. onBindViewHolder then passes
 * the MessageItem at that position to the holder, which fills the heading, text and timestamp,
 * plus the sender name for received messages. The messages list is read by position and starts
 * empty.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.common.DateExtensionsKt;
import app.ui.binding.MessageItemBinding;

import tech.calviren.gotoll.R;
import tech.calviren.gotoll.data.api.models.CustomerSupportMessage;

import widgetutil.WidgetUtils;

public final class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageViewHolder> {
  public final Context context;
  /**
   * Starts as Kotlin's empty list, which cannot be modified, so new content must be supplied by
   * assigning a whole new list.
   */
  public List<MessageItem> messages;

  public MessageListAdapter(Context context) {
    this.context = context;
    messages = CollectionsKt.emptyList();
  }

  public static class MessageViewHolder extends RecyclerView.ViewHolder {
    public MessageViewHolder(View itemView) {
      super(itemView);
    }

    /**
     * The default does nothing; each concrete holder overrides it to fill its own views.
     */
    public void bind(MessageItem item) {
    }
  }

  public final class SentMessageViewHolder extends MessageViewHolder {
    public final TextView headingView;
    public final TextView messageView;
    public final TextView timestampView;

    public SentMessageViewHolder(MessageItemBinding binding) {
      super(binding.getRoot());
      headingView = binding.heading;
      messageView = binding.message;
      timestampView = binding.timestamp;
    }

    @Override
    public void bind(MessageItem item) {
      // Holders are recycled, so visibility is set in both branches; without the reset, a heading
      // hidden for one message would stay hidden for the next. GONE also removes the heading's
      // space from the layout.
      if (item.header == null) {
        headingView.setVisibility(View.GONE);
      } else {
        headingView.setVisibility(View.VISIBLE);
        headingView.setText(item.header);
      }
      messageView.setText(item.message.getMessage());
      timestampView.setText(DateExtensionsKt.formatRelative(item.message.getCreatedAt()));
    }
  }

  /**
   * Inner rather than static so that bind can read the adapter's context to format the sender
   * name.
   */
  public final class ReceivedMessageViewHolder extends MessageViewHolder {
    public final TextView headingView;
    public final TextView messageView;
    public final TextView nameView;
    public final TextView timestampView;

    public ReceivedMessageViewHolder(MessageItemBinding binding) {
      super(binding.getRoot());
      headingView = binding.heading;
      messageView = binding.message;
      nameView = binding.name;
      timestampView = binding.timestamp;
    }

    @Override
    public void bind(MessageItem item) {
      if (item.header == null) {
        headingView.setVisibility(View.GONE);
      } else {
        headingView.setVisibility(View.VISIBLE);
        headingView.setText(item.header);
      }
      messageView.setText(item.message.getMessage());
      // The name is inserted into the label_support_username format string, so that resource
      // controls any wording around it.
      nameView.setText(context.getString(
          R.string.label_support_username,
          item.message.getName()));
      timestampView.setText(DateExtensionsKt.formatRelative(item.message.getCreatedAt()));
    }
  }

  @Override
  public int getItemViewType(int position) {
    MessageItem item = messages.get(position);
    // For example, an isUser() value of 1 yields type 1 (sent layout), while 0 or a negative value
    // yields type 2 (received layout).
    return item.message.isUser() > 0 ? 1 : 2;
  }

  @Override
  public int getItemCount() {
    return messages.size();
  }

  @Override
  public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Id of the first required child view that is missing from the inflated layout.
    int missingId = R.id.timestamp;
    // Only type 1 is tested, so type 2 or any other value falls through to the received layout
    // below.
    if (viewType == 1) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.layout_support_message_sent, parent, false);
      // Each else branch records the id of the lookup that failed. A missing timestamp has no else
      // branch, so missingId keeps its initial timestamp id. For instance, if only the name view
      // is absent, missingId becomes R.id.name and the thrown message names that resource.
      TextView heading = WidgetUtils.findChildViewById(view, R.id.heading);
      if (heading != null) {
        TextView messageView = WidgetUtils.findChildViewById(view, com.appsflyer.R.id.message);
        if (messageView != null) {
          TextView name = WidgetUtils.findChildViewById(view, R.id.name);
          if (name != null) {
            TextView timestamp = WidgetUtils.findChildViewById(view, R.id.timestamp);
            if (timestamp != null) {
              MessageItemBinding binding = new MessageItemBinding(
                  (ConstraintLayout) view, heading, messageView, name, timestamp, 1);
              return new SentMessageViewHolder(binding);
            }
          } else {
            missingId = R.id.name;
          }
        } else {
          missingId = com.appsflyer.R.id.message;
        }
      } else {
        missingId = R.id.heading;
      }
      // Reached only when a lookup returned null, since every successful chain has already
      // returned its holder.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Same lookup chain as the sent branch, applied to the received layout.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.layout_support_message_received, parent, false);
    TextView heading = WidgetUtils.findChildViewById(view, R.id.heading);
    if (heading != null) {
      TextView messageView = WidgetUtils.findChildViewById(view, com.appsflyer.R.id.message);
      if (messageView != null) {
        TextView name = WidgetUtils.findChildViewById(view, R.id.name);
        if (name != null) {
          TextView timestamp = WidgetUtils.findChildViewById(view, R.id.timestamp);
          if (timestamp != null) {
            MessageItemBinding binding = new MessageItemBinding(
                (ConstraintLayout) view, heading, messageView, name, timestamp, 0);
            return new ReceivedMessageViewHolder(binding);
          }
        } else {
          missingId = R.id.name;
        }
      } else {
        missingId = com.appsflyer.R.id.message;
      }
    } else {
      missingId = R.id.heading;
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void onBindViewHolder(MessageViewHolder holder, int position) {
    holder.bind(messages.get(position));
  }

  /**
   * Pairs a message with optional header text; a null header hides the heading view when the item
   * is bound.
   */
  public static final class MessageItem {
    public final CustomerSupportMessage message;
    public final String header;

    public MessageItem(CustomerSupportMessage message, String header) {
      this.message = message;
      this.header = header;
    }
  }
}
