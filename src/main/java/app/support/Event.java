/*
 * Holds one immutable analytics event record with value-based equality. In practice four members
 * are required: type, name, time and values are dereferenced without null checks by equals,
 * hashCode and toString. Every other field may be null; a null one is left out of toString and
 * counts as 0 in the hash. The hash is computed once and cached in the inherited hashCache field.
 * toString prints type, name and time, then only the other fields that are set, in declaration
 * order.
 */
package app.support;

import util.HashCombiner;

import java.util.List;

public final class Event extends EventBase {
  /**
   * Shared adapter built from Event.class; PushEvent builds its own with the same first argument
   * and a different second one.
   */
  public static final MessageAdapter DESCRIPTOR = new MessageAdapter(3, 0, Event.class);

  public final EventType type;

  public final String name;

  public final Long time;

  public final Long systemTime;

  public final String instanceId;

  public final Long elapsedRealtime;

  public final Long duration;

  public final EventInfo info;

  public final AppInfo app;

  public final UserInfo user;

  public final Integer sessionSeq;

  public final Integer eventSeq;

  public final PrevEvent eventPrev;

  public final PurchaseInfo purchase;

  public final String exception;

  public final String metaBase;

  public final MetaInfo meta;

  public final String category;

  public final String p1;

  public final String p2;

  /**
   * Declared as a plain List but filled from the CopyOnWriteList constructor argument after it
   * passes through BaseHolder.toList.
   */
  public final List values;

  public final String dimensions;

  public final Integer count;

  public final Long firstTime;

  public final Long lastTime;

  /**
   * The context argument goes to EventBase, and equals and hashCode read it back through
   * context().
   */
  public Event(EventType type, String name, Long time, Long systemTime, String instanceId, Long elapsedRealtime, Long duration, EventInfo info, AppInfo app, UserInfo user, Integer sessionSeq, Integer eventSeq, PrevEvent eventPrev, PurchaseInfo purchase, String exception, String metaBase, MetaInfo meta, String category, String p1, String p2, CopyOnWriteList values, String dimensions, Integer count, Long firstTime, Long lastTime, EventContext context) {
    super(context);
    this.type = type;
    this.name = name;
    this.time = time;
    this.systemTime = systemTime;
    this.instanceId = instanceId;
    this.elapsedRealtime = elapsedRealtime;
    this.duration = duration;
    this.info = info;
    this.app = app;
    this.user = user;
    this.sessionSeq = sessionSeq;
    this.eventSeq = eventSeq;
    this.eventPrev = eventPrev;
    this.purchase = purchase;
    this.exception = exception;
    this.metaBase = metaBase;
    this.meta = meta;
    this.category = category;
    this.p1 = p1;
    this.p2 = p2;
    // values is the one field not assigned directly: BaseHolder.toList also receives the field
    // name, and equals, hashCode and toString call methods on the result without a null check.
    this.values = BaseHolder.toList("values", values);
    this.dimensions = dimensions;
    this.count = count;
    this.firstTime = firstTime;
    this.lastTime = lastTime;
  }

  @Override
  public boolean equals(Object object) {
    // Identity short-circuits the field-by-field comparison, and null or any non-Event is unequal
    // because instanceof is false for them.
    if (object == this) {
      return true;
    }
    else if (!(object instanceof Event)) {
      return false;
    }
    Event other = (Event) object;
    // The context is compared first, then type, name, time and values with equals directly, while
    // each nullable field goes through BaseHolder.equal.
    return (this.context().equals(other.context()))
        && this.type.equals(other.type)
        && this.name.equals(other.name)
        && this.time.equals(other.time)
        && BaseHolder.equal(this.systemTime, other.systemTime)
        && BaseHolder.equal(this.instanceId, other.instanceId)
        && BaseHolder.equal(this.elapsedRealtime, other.elapsedRealtime)
        && BaseHolder.equal(this.duration, other.duration)
        && BaseHolder.equal(this.info, other.info)
        && BaseHolder.equal(this.app, other.app)
        && BaseHolder.equal(this.user, other.user)
        && BaseHolder.equal(this.sessionSeq, other.sessionSeq)
        && BaseHolder.equal(this.eventSeq, other.eventSeq)
        && BaseHolder.equal(this.eventPrev, other.eventPrev)
        && BaseHolder.equal(this.purchase, other.purchase)
        && BaseHolder.equal(this.exception, other.exception)
        && BaseHolder.equal(this.metaBase, other.metaBase)
        && BaseHolder.equal(this.meta, other.meta)
        && BaseHolder.equal(this.category, other.category)
        && BaseHolder.equal(this.p1, other.p1)
        && BaseHolder.equal(this.p2, other.p2)
        && this.values.equals(other.values)
        && BaseHolder.equal(this.dimensions, other.dimensions)
        && BaseHolder.equal(this.count, other.count)
        && BaseHolder.equal(this.firstTime, other.firstTime)
        && BaseHolder.equal(this.lastTime, other.lastTime);
  }

  /**
   * The multiplier 37 is applied after each field is added, and a null field adds 0 but still
   * multiplies, so a running value of 100 with systemTime null becomes 3700; the arithmetic wraps
   * on int overflow.
   */
  @Override
  public int hashCode() {
    // hashCache is reused when nonzero, so a hash that happens to equal 0 is recomputed on every
    // call.
    int result = this.hashCache;
    if (result == 0) {
      // The context hash starts the chain, so events with equal fields but different contexts
      // usually hash differently.
      result = this.context().hashCode() * 37;
      // type is folded in as (hash + result) * 37, and that value, 37 and name are then handed to
      // HashCombiner.combine.
      result = HashCombiner.combine((this.type.hashCode() + result) * 37, 37, this.name);
      result = (this.time.hashCode() + result) * 37;
      result = (result + ((this.systemTime != null) ? this.systemTime.hashCode() : 0)) * 37;
      result = (result + ((this.instanceId != null) ? this.instanceId.hashCode() : 0)) * 37;
      result = (result + ((this.elapsedRealtime != null) ? this.elapsedRealtime.hashCode() : 0)) * 37;
      result = (result + ((this.duration != null) ? this.duration.hashCode() : 0)) * 37;
      result = (result + ((this.info != null) ? this.info.hashCode() : 0)) * 37;
      result = (result + ((this.app != null) ? this.app.hashCode() : 0)) * 37;
      result = (result + ((this.user != null) ? this.user.hashCode() : 0)) * 37;
      result = (result + ((this.sessionSeq != null) ? this.sessionSeq.hashCode() : 0)) * 37;
      result = (result + ((this.eventSeq != null) ? this.eventSeq.hashCode() : 0)) * 37;
      result = (result + ((this.eventPrev != null) ? this.eventPrev.hashCode() : 0)) * 37;
      result = (result + ((this.purchase != null) ? this.purchase.hashCode() : 0)) * 37;
      result = (result + ((this.exception != null) ? this.exception.hashCode() : 0)) * 37;
      result = (result + ((this.metaBase != null) ? this.metaBase.hashCode() : 0)) * 37;
      result = (result + ((this.meta != null) ? this.meta.hashCode() : 0)) * 37;
      result = (result + ((this.category != null) ? this.category.hashCode() : 0)) * 37;
      result = (result + ((this.p1 != null) ? this.p1.hashCode() : 0)) * 37;
      result = (result + ((this.p2 != null) ? this.p2.hashCode() : 0)) * 37;
      // values contributes its List hashCode, which depends on element order and on each element's
      // hash.
      result = (this.values.hashCode() + result) * 37;
      result = (result + ((this.dimensions != null) ? this.dimensions.hashCode() : 0)) * 37;
      result = (result + ((this.count != null) ? this.count.hashCode() : 0)) * 37;
      result = (result + ((this.firstTime != null) ? this.firstTime.hashCode() : 0)) * 37;
      // lastTime is added with no trailing * 37, so the result ends on its raw contribution.
      result = result + ((this.lastTime != null) ? this.lastTime.hashCode() : 0);
      // Later calls return this stored value without walking the fields again.
      this.hashCache = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // The builder starts with the ", type=" label, so the first field carries a leading separator
    // that the final replace removes.
    StringBuilder builder = HashCombiner.newBuilder(", type=");
    builder.append(this.type);
    builder.append(", name=");
    builder.append(this.name);
    builder.append(", time=");
    builder.append(this.time);
    if (this.systemTime != null) {
      builder.append(", systemTime=");
      builder.append(this.systemTime);
    }
    if (this.instanceId != null) {
      builder.append(", instanceId=");
      builder.append(this.instanceId);
    }
    if (this.elapsedRealtime != null) {
      builder.append(", elapsedRealtime=");
      builder.append(this.elapsedRealtime);
    }
    if (this.duration != null) {
      builder.append(", duration=");
      builder.append(this.duration);
    }
    if (this.info != null) {
      builder.append(", info=");
      builder.append(this.info);
    }
    if (this.app != null) {
      builder.append(", app=");
      builder.append(this.app);
    }
    if (this.user != null) {
      builder.append(", user=");
      builder.append(this.user);
    }
    if (this.sessionSeq != null) {
      // sessionSeq is printed under the label xxx_session_seq rather than under its field name.
      builder.append(", xxx_session_seq=");
      builder.append(this.sessionSeq);
    }
    if (this.eventSeq != null) {
      builder.append(", eventSeq=");
      builder.append(this.eventSeq);
    }
    if (this.eventPrev != null) {
      builder.append(", eventPrev=");
      builder.append(this.eventPrev);
    }
    if (this.purchase != null) {
      builder.append(", purchase=");
      builder.append(this.purchase);
    }
    if (this.exception != null) {
      builder.append(", exception=");
      builder.append(this.exception);
    }
    if (this.metaBase != null) {
      builder.append(", metaBase=");
      builder.append(this.metaBase);
    }
    if (this.meta != null) {
      builder.append(", meta=");
      builder.append(this.meta);
    }
    if (this.category != null) {
      builder.append(", category=");
      builder.append(this.category);
    }
    if (this.p1 != null) {
      builder.append(", p1=");
      builder.append(this.p1);
    }
    if (this.p2 != null) {
      builder.append(", p2=");
      builder.append(this.p2);
    }
    // values is shown only when non-empty, unlike the other optional fields, which are shown
    // whenever they are non-null.
    if (!this.values.isEmpty()) {
      builder.append(", values=");
      builder.append(this.values);
    }
    if (this.dimensions != null) {
      builder.append(", dimensions=");
      builder.append(this.dimensions);
    }
    if (this.count != null) {
      builder.append(", count=");
      builder.append(this.count);
    }
    if (this.firstTime != null) {
      builder.append(", firstTime=");
      builder.append(this.firstTime);
    }
    if (this.lastTime != null) {
      builder.append(", lastTime=");
      builder.append(this.lastTime);
    }
    // replace(0, 2, ...) swaps the leading ", " for "Event{", so ", type=A, name=b" becomes
    // "Event{type=A, name=b}".
    return builder.replace(0, 2, "Event{").append('}').toString();
  }
}
