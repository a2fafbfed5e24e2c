/*
 * Holds a push notification record with its id, received time and optional clicked time. It uses
 * the same equality, cached hash and toString scheme as Event.
 */
package app.support;

import util.HashCombiner;

public final class PushEvent extends EventBase {
  public static final MessageAdapter DESCRIPTOR = new MessageAdapter(3, 5, PushEvent.class);

  public final String id;

  public final Long received;

  public final Long clicked;

  public PushEvent(String id, Long received, Long clicked, EventContext context) {
    super(context);
    this.id = id;
    this.received = received;
    this.clicked = clicked;
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    else if (!(object instanceof PushEvent)) {
      return false;
    }
    PushEvent other = (PushEvent) object;
    // id and received are compared with equals directly, so they are treated as required, while
    // clicked may be null.
    return (this.context().equals(other.context()))
        && this.id.equals(other.id)
        && this.received.equals(other.received)
        && BaseHolder.equal(this.clicked, other.clicked);
  }

  @Override
  public int hashCode() {
    int result = this.hashCache;
    if (result == 0) {
      // The chain is context hash * 37 combined with id, then (received hash + result) * 37, then
      // clicked or 0 added without a final multiply.
      result = HashCombiner.combine(this.context().hashCode() * 37, 37, this.id);
      result = (this.received.hashCode() + result) * 37;
      result = result + ((this.clicked != null) ? this.clicked.hashCode() : 0);
      this.hashCache = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = HashCombiner.newBuilder(", id=");
    builder.append(this.id);
    builder.append(", received=");
    builder.append(this.received);
    if (this.clicked != null) {
      builder.append(", clicked=");
      builder.append(this.clicked);
    }
    // A null clicked is left out, so the output reads "Push{id=..., received=...}".
    return builder.replace(0, 2, "Push{").append('}').toString();
  }
}
