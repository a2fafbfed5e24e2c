/*
 * Reads, writes and sizes a family of protobuf event messages through one adapter class, choosing
 * the message by the final type field: 0 Event, 1 PrevEvent, 2 StringList, 3 EventValue, 4
 * PurchaseInfo, 5 PushEvent, 6 UserInfo, 7 PushEventList, 8 EventInfo, 9 MetaInfo, 10 AppInfo, and
 * any other value SessionInfo. read walks tags until the reader reports -1 and fills one local per
 * field. It keeps unrecognised tags and unrecognised enum numbers in a buffer that is created only
 * when first needed, then checks required fields and builds the message. writeNoTag emits each
 * present field under its tag and then the stored unknown fields, and computeSizeNoTag adds up the
 * same tagged fields plus the size of the unknown fields, so the two methods must visit identical
 * fields with identical tags. Nested messages are handed to the nested types' own ADAPTER or
 * DESCRIPTOR objects, which read from and write to the same reader or writer.
 */
package app.support;

import java.io.IOException;

import usecase.LoadHomeDataUseCase;

/**
 * Protobuf adapter for the event message types; {@code type} selects which message it reads and writes.
 */
public final class MessageAdapter extends BaseAdapter {
    /**
     * Selects the message kind for every read, write and size call. It is set once in the
     * constructor and never changes, so one instance only ever handles one message type. Values 0
     * to 10 each have their own case; every other value, negative ones included, falls to the
     * SessionInfo default branch in all three methods instead of failing.
     */
    public final int type;

    /**
     * The arguments arrive as encoding, type, cls, but the superclass receives cls first and
     * encoding second; type is kept only in this class. Nothing checks that type agrees with cls.
     * writeNoTag and computeSizeNoTag cast their argument to the class chosen by type, so passing
     * an object of another class throws ClassCastException there.
     */
    public MessageAdapter(int encoding, int type, Class cls) {
        super(cls, encoding);
        this.type = type;
    }

    /**
     * Decodes one message of the kind chosen by type from protoReader. Each branch brackets its
     * tag loop with beginMessage and endMessage, passing back the token it got. When a scalar
     * field's tag repeats, the last value wins; list fields append instead. Tags a branch does not
     * know are read with the adapter chosen by the reader's index and re-encoded into a buffer, so
     * a message with no unknown data ends up with the shared EventContext.EMPTY.
     */
    @Override
    public final Object read(ProtoReader protoReader) {
        // Each case declares its own locals, so the same names (type, name, token, unknownBuffer)
        // can be reused across cases without clashing; every case ends in a return or a throw, so
        // none falls through to the next.
        switch (this.type) {
            case 0: {
                // Every field starts as null so that an absent field can be told apart from a zero
                // value. After the loop, type, name and time are checked as required, and the rest
                // are passed on as they are, possibly null.
                EventType type = null;
                String name = null;
                Long time = null;
                Long systemTime = null;
                String instanceId = null;
                Long elapsedRealtime = null;
                Long duration = null;
                EventInfo info = null;
                AppInfo app = null;
                UserInfo user = null;
                Integer sessionSeq = null;
                Integer eventSeq = null;
                PrevEvent eventPrev = null;
                PurchaseInfo purchase = null;
                String exception = null;
                String metaBase = null;
                MetaInfo meta = null;
                String category = null;
                String p1 = null;
                String p2 = null;
                // Repeated field 17 gathers one EventValue per occurrence, in wire order. If the
                // tag never appears, the list stays empty rather than null, which is what
                // writeNoTag and computeSizeNoTag hand to the list codec.
                CopyOnWriteList<EventValue> values = BaseHolder.newList();
                String dimensions = null;
                Integer count = null;
                Long firstTime = null;
                Long lastTime = null;
                // unknownBuffer and unknownWriter are created together the first time an
                // unrecognised tag or enum number shows up. They are then reused for the rest of
                // this message, so unknown fields keep their relative wire order.
                Buffer2 unknownBuffer = null;
                LoadHomeDataUseCase unknownWriter = null;
                // The token returned here must be handed to endMessage once readTag reports -1. No
                // path leaves the loop before that call except by throwing.
                long token = protoReader.beginMessage();
                while (true) {
                    // A value of -1 marks the end of the current message. Any other value is a
                    // field number that the switch below maps to a local or to the unknown-field
                    // path.
                    int tag = protoReader.readTag();
                    if (tag == -1) {
                        break;
                    }
                    // The reader's decoder is fetched once per tag and used by every string field
                    // in this switch. Each string is read by first taking a length from readLength
                    // and passing it to the decoder's d method.
                    com.tapjoy.internal.m0_2 utf8Decoder = protoReader.decoder;
                    switch (tag) {
                        case 1:
                            try {
                                int value = protoReader.readInt32();
                                // Maps wire numbers 0 to 3 onto APP, CAMPAIGN, CUSTOM and USAGES;
                                // any other number yields null and is turned into a
                                // DecodeException. For example, a value of 5 fails all four tests,
                                // becomes null, and ends up in the catch below.
                                EventType decoded = value != 0 ? value != 1 ? value != 2 ? value != 3 ? null : EventType.USAGES : EventType.CUSTOM : EventType.CAMPAIGN : EventType.APP;
                                if (decoded == null) {
                                    throw new DecodeException(EventType.class, value);
                                }
                                type = decoded;
                            } catch (DecodeException e) {
                                // An unrecognized enum value is kept as an unknown field.
                                Long unknownValue = Long.valueOf((long) e.value);
                                // The writer is created here as well as in the default branch,
                                // because the first unknown data in a message may be a bad enum
                                // number rather than an unknown tag.
                                if (unknownWriter == null) {
                                    unknownBuffer = new Buffer2();
                                    unknownWriter = new LoadHomeDataUseCase(unknownBuffer);
                                }
                                try {
                                    // The bad number, widened to Long, is re-encoded under the
                                    // same tag using the adapter from getAdapter(1). In the
                                    // example of 5, field 1 with value 5 is kept among the unknown
                                    // fields while type stays null.
                                    BaseHolder.getAdapter(1).writeWithTag(unknownWriter, tag, unknownValue);
                                } catch (IOException ioException) {
                                    // An IOException from this write is treated as impossible and
                                    // turned into an AssertionError, which read does not have to
                                    // declare.
                                    throw new AssertionError();
                                }
                            }
                            break;
                        case 2:
                            // Field 2 fills name, one of the three required fields. If the tag
                            // appears twice, the later string replaces the earlier one.
                            name = utf8Decoder.d(protoReader.readLength());
                            break;
                        case 3:
                            // Field 3 is read as int64 into time, the third required field.
                            time = protoReader.readInt64();
                            break;
                        case 4:
                            // Field 4 fills duration. writeNoTag emits it after fields 19, 20 and
                            // 21, which causes no trouble here because this switch accepts fields
                            // in any order.
                            duration = protoReader.readInt64();
                            break;
                        case 5:
                            // Nested messages are decoded by the target type's ADAPTER from the
                            // same protoReader. A second field 5 replaces the first EventInfo; the
                            // two are not merged.
                            info = (EventInfo) EventInfo.ADAPTER.read(protoReader);
                            break;
                        case 6:
                            app = (AppInfo) AppInfo.ADAPTER.read(protoReader);
                            break;
                        case 7:
                            user = (UserInfo) UserInfo.ADAPTER.read(protoReader);
                            break;
                        case 8:
                            // sessionSeq here and eventSeq on tag 9 are plain int32 reads, stored
                            // boxed so that an absent field stays null.
                            sessionSeq = protoReader.readInt32();
                            break;
                        case 9:
                            eventSeq = protoReader.readInt32();
                            break;
                        case 10:
                            // Field 10 holds a nested PrevEvent, read through PrevEvent.ADAPTER.
                            eventPrev = (PrevEvent) PrevEvent.ADAPTER.read(protoReader);
                            break;
                        case 11:
                            // Field 11 holds a nested PurchaseInfo, read through
                            // PurchaseInfo.ADAPTER.
                            purchase = (PurchaseInfo) PurchaseInfo.ADAPTER.read(protoReader);
                            break;
                        case 12:
                            // Fields 12 to 16 are all strings read the same way; they differ only
                            // in which local keeps the value.
                            exception = utf8Decoder.d(protoReader.readLength());
                            break;
                        case 13:
                            metaBase = utf8Decoder.d(protoReader.readLength());
                            break;
                        case 14:
                            category = utf8Decoder.d(protoReader.readLength());
                            break;
                        case 15:
                            p1 = utf8Decoder.d(protoReader.readLength());
                            break;
                        case 16:
                            p2 = utf8Decoder.d(protoReader.readLength());
                            break;
                        case 17:
                            // Each occurrence of tag 17 appends one EventValue, so the order on
                            // the wire becomes the order in values.
                            values.add((EventValue) EventValue.ADAPTER.read(protoReader));
                            break;
                        case 18:
                            // Tag 18 carries meta. Its number is higher than the string fields 14
                            // to 16, although it sits beside metaBase in the constructor call.
                            meta = (MetaInfo) MetaInfo.ADAPTER.read(protoReader);
                            break;
                        case 19:
                            // Fields 19, 21, 24 and 25 are int64, 20 and 22 are strings, and 23 is
                            // int32. All of them are optional.
                            systemTime = protoReader.readInt64();
                            break;
                        case 20:
                            instanceId = utf8Decoder.d(protoReader.readLength());
                            break;
                        case 21:
                            elapsedRealtime = protoReader.readInt64();
                            break;
                        case 22:
                            dimensions = utf8Decoder.d(protoReader.readLength());
                            break;
                        case 23:
                            count = protoReader.readInt32();
                            break;
                        case 24:
                            firstTime = protoReader.readInt64();
                            break;
                        case 25:
                            lastTime = protoReader.readInt64();
                            break;
                        default: {
                            // protoReader.index, as left by readTag, picks the adapter for the
                            // unknown value. The value is read in full so that the loop resumes at
                            // the next tag, and it is then written back under its original tag
                            // number.
                            int encoding = protoReader.index;
                            Object unknownValue = BaseHolder.getAdapter(encoding).read(protoReader);
                            if (unknownWriter == null) {
                                unknownBuffer = new Buffer2();
                                unknownWriter = new LoadHomeDataUseCase(unknownBuffer);
                            }
                            try {
                                BaseHolder.getAdapter(encoding).writeWithTag(unknownWriter, tag, unknownValue);
                            } catch (IOException ioException) {
                                throw new AssertionError();
                            }
                            break;
                        }
                    }
                }
                // The message is closed with the saved token before the required-field check, so a
                // missing field is reported only after the whole message has been consumed.
                protoReader.endMessage(token);
                // type, name and time are required. checkRequired is given each value paired with
                // its field name, and this branch never returns an Event while one of them is
                // null. A message whose only field 1 held an unknown enum number ends here,
                // because type is still null.
                if (type == null || name == null || time == null) {
                    BaseHolder.checkRequired(type, "type", name, "name", time, "time");
                    throw null;
                }
                // When unknown data was collected, the bytes taken from the buffer through
                // clone().toByteArray() become the Event's EventContext. Otherwise the shared
                // EventContext.EMPTY is used.
                if (unknownBuffer != null) {
                    return new Event(type, name, time, systemTime, instanceId, elapsedRealtime, duration, info, app, user, sessionSeq, eventSeq, eventPrev, purchase, exception, metaBase, meta, category, p1, p2, values, dimensions, count, firstTime, lastTime, new EventContext(unknownBuffer.clone().toByteArray()));
                }
                return new Event(type, name, time, systemTime, instanceId, elapsedRealtime, duration, info, app, user, sessionSeq, eventSeq, eventPrev, purchase, exception, metaBase, meta, category, p1, p2, values, dimensions, count, firstTime, lastTime, EventContext.EMPTY);
            }
            // Reads a PrevEvent. Field 1 is an EventType with the same 0-to-3 mapping and the same
            // handling of unknown numbers as in Event, field 2 is a required name, and field 3 is
            // an optional category.
            case 1: {
                EventType type = null;
                String name = null;
                String category = null;
                Buffer2 unknownBuffer = null;
                LoadHomeDataUseCase unknownWriter = null;
                long token = protoReader.beginMessage();
                while (true) {
                    int tag = protoReader.readTag();
                    // The nested ifs test for tags 1, 2 and 3 in turn; any other tag ends up on
                    // the unknown-field path in the innermost branch.
                    if (tag != -1) {
                        if (tag != 1) {
                            com.tapjoy.internal.m0_2 utf8Decoder = protoReader.decoder;
                            if (tag != 2) {
                                if (tag != 3) {
                                    int encoding = protoReader.index;
                                    Object unknownValue = BaseHolder.getAdapter(encoding).read(protoReader);
                                    if (unknownWriter == null) {
                                        unknownBuffer = new Buffer2();
                                        unknownWriter = new LoadHomeDataUseCase(unknownBuffer);
                                    }
                                    try {
                                        BaseHolder.getAdapter(encoding).writeWithTag(unknownWriter, tag, unknownValue);
                                    } catch (IOException ioException) {
                                        throw new AssertionError();
                                    }
                                } else {
                                    category = utf8Decoder.d(protoReader.readLength());
                                }
                            } else {
                                name = utf8Decoder.d(protoReader.readLength());
                            }
                        } else {
                            try {
                                int value = protoReader.readInt32();
                                // This is the same mapping as in Event. Any change to the
                                // EventType numbering has to be made in both places and kept
                                // consistent with EventType.ADAPTER, which writeNoTag uses for
                                // field 1.
                                EventType decoded = value != 0 ? value != 1 ? value != 2 ? value != 3 ? null : EventType.USAGES : EventType.CUSTOM : EventType.CAMPAIGN : EventType.APP;
                                if (decoded == null) {
                                    throw new DecodeException(EventType.class, value);
                                }
                                type = decoded;
                            } catch (DecodeException e) {
                                // An unrecognized enum value is kept as an unknown field.
                                Long unknownValue = Long.valueOf((long) e.value);
                                if (unknownWriter == null) {
                                    unknownBuffer = new Buffer2();
                                    unknownWriter = new LoadHomeDataUseCase(unknownBuffer);
                                }
                                try {
                                    BaseHolder.getAdapter(1).writeWithTag(unknownWriter, tag, unknownValue);
                                } catch (IOException ioException) {
                                    throw new AssertionError();
                                }
                            }
                        }
                    } else {
                        // Only type and name are required here; category may stay null.
                        protoReader.endMessage(token);
                        if (type == null || name == null) {
                            BaseHolder.checkRequired(type, "type", name, "name");
                            throw null;
                        }
                        if (unknownBuffer != null) {
                            // A PrevEvent whose field 1 held an unknown number never reaches this
                            // line, because type would still be null.
                            return new PrevEvent(type, name, category, new EventContext(unknownBuffer.clone().toByteArray()));
                        }
                        return new PrevEvent(type, name, category, EventContext.EMPTY);
                    }
                }
            }
            // Reads a StringList: a single repeated string field 1 and no required fields, so an
            // empty message reads as an empty list with EventContext.EMPTY.
            case 2: {
                CopyOnWriteList<String> elements = BaseHolder.newList();
                Buffer2 unknownBuffer = null;
                LoadHomeDataUseCase unknownWriter = null;
                long token = protoReader.beginMessage();
                while (true) {
                    int tag = protoReader.readTag();
                    if (tag != -1) {
                        if (tag != 1) {
                            int encoding = protoReader.index;
                            Object unknownValue = BaseHolder.getAdapter(encoding).read(protoReader);
                            if (unknownWriter == null) {
                                unknownBuffer = new Buffer2();
                                unknownWriter = new LoadHomeDataUseCase(unknownBuffer);
                            }
                            try {
                                BaseHolder.getAdapter(encoding).writeWithTag(unknownWriter, tag, unknownValue);
                            } catch (IOException ioException) {
                                throw new AssertionError();
                            }
                        } else {
                            // Each tag 1 appends one string, so duplicates are kept and wire order
                            // is preserved.
                            elements.add(protoReader.decoder.d(protoReader.readLength()));
                        }
                    } else {
                        // There is no required-field check, because the only field is a list that
                        // always exists.
                        protoReader.endMessage(token);
                        if (unknownBuffer != null) {
                            return new StringList(elements, new EventContext(unknownBuffer.clone().toByteArray()));
                        }
                        return new StringList(elements, EventContext.EMPTY);
                    }
                }
            }
            // Reads an EventValue: field 1 is the name string and field 2 is the int64 value, and
            // both are required.
            case 3: {
                String name = null;
                Long value = null;
                Buffer2 unknownBuffer = null;
                LoadHomeDataUseCase unknownWriter = null;
                long token = protoReader.beginMessage();
                while (true) {
                    int tag = protoReader.readTag();
                    if (tag != -1) {
                        if (tag != 1) {
                            if (tag != 2) {
                                int encoding = protoReader.index;
                                Object unknownValue = BaseHolder.getAdapter(encoding).read(protoReader);
                                if (unknownWriter == null) {
                                    unknownBuffer = new Buffer2();
                                    unknownWriter = new LoadHomeDataUseCase(unknownBuffer);
                                }
                                try {
                                    BaseHolder.getAdapter(encoding).writeWithTag(unknownWriter, tag, unknownValue);
                                } catch (IOException ioException) {
                                    throw new AssertionError();
                                }
                            } else {
                                // value is a signed int64. A later tag 2 replaces an earlier one.
                                value = protoReader.readInt64();
                            }
                        } else {
                            // This branch reads the string straight from protoReader.decoder
                            // without a local, with the same length-then-d sequence as elsewhere.
                            name = protoReader.decoder.d(protoReader.readLength());
                        }
                    } else {
                        protoReader.endMessage(token);
                        // Both name and value must be present, so a message carrying only a name
                        // fails here even though it decoded without error.
                        if (name == null || value == null) {
                            BaseHolder.checkRequired(name, "name", value, "value");
                            throw null;
                        }
                        if (unknownBuffer != null) {
                            return new EventValue(name, value, new EventContext(unknownBuffer.clone().toByteArray()));
                        }
                        return new EventValue(name, value, EventContext.EMPTY);
                    }
                }
            }
            // Reads a PurchaseInfo with fourteen known fields, of which only productId (field 1)
            // is required.
            case 4: {
                String productId = null;
                Integer quantity = null;
                Double price = null;
                String currency = null;
                String orderId = null;
                String transactionId = null;
                String receipt = null;
                String signature = null;
                Integer state = null;
                Long purchaseTime = null;
                String store = null;
                String storeVersion = null;
                String extra1 = null;
                String extra2 = null;
                Buffer2 unknownBuffer = null;
                LoadHomeDataUseCase unknownWriter = null;
                long token = protoReader.beginMessage();
                while (true) {
                    int tag = protoReader.readTag();
                    // Unlike the Event case, this loop does its end-of-message work at the top
                    // when readTag returns -1 and returns from inside the loop; the switch below
                    // then only ever sees real tags.
                    if (tag == -1) {
                        protoReader.endMessage(token);
                        // productId is the only required field. When it is present, the
                        // unknown-field choice below decides which EventContext the result gets.
                        if (productId == null) {
                            BaseHolder.checkRequired(productId, "productId");
                            throw null;
                        } else if (unknownBuffer != null) {
                            return new PurchaseInfo(productId, quantity, price, currency, orderId, transactionId, receipt, signature, state, purchaseTime, store, storeVersion, extra1, extra2, new EventContext(unknownBuffer.clone().toByteArray()));
                        } else {
                            return new PurchaseInfo(productId, quantity, price, currency, orderId, transactionId, receipt, signature, state, purchaseTime, store, storeVersion, extra1, extra2, EventContext.EMPTY);
                        }
                    }
                    com.tapjoy.internal.m0_2 utf8Decoder = protoReader.decoder;
                    switch (tag) {
                        case 1:
                            productId = utf8Decoder.d(protoReader.readLength());
                            break;
                        case 2:
                            quantity = protoReader.readInt32();
                            break;
                        case 3:
                            // price arrives as a fixed64 whose bits are reinterpreted as a double;
                            // for example, the bits 0x3FF0000000000000 give 1.0. writeNoTag sends
                            // the value back through BaseAdapter.DOUBLE.
                            price = Double.longBitsToDouble(protoReader.readFixed64());
                            break;
                        case 4:
                            currency = utf8Decoder.d(protoReader.readLength());
                            break;
                        case 5:
                            orderId = utf8Decoder.d(protoReader.readLength());
                            break;
                        case 6:
                            transactionId = utf8Decoder.d(protoReader.readLength());
                            break;
                        case 7:
                            receipt = utf8Decoder.d(protoReader.readLength());
                            break;
                        case 8:
                            signature = utf8Decoder.d(protoReader.readLength());
                            break;
                        case 9:
                            // state and quantity (tag 2) are int32 values stored as Integer, so
                            // zero and absent stay distinct.
                            state = protoReader.readInt32();
                            break;
                        case 10:
                            // purchaseTime is field 10, read as int64.
                            purchaseTime = protoReader.readInt64();
                            break;
                        case 11:
                            store = utf8Decoder.d(protoReader.readLength());
                            break;
                        case 12:
                            storeVersion = utf8Decoder.d(protoReader.readLength());
                            break;
                        case 13:
                            extra1 = utf8Decoder.d(protoReader.readLength());
                            break;
                        case 14:
                            extra2 = utf8Decoder.d(protoReader.readLength());
                            break;
                        default: {
                            // Unknown tags are handled exactly as in the other cases: the value is
                            // read with the adapter picked by the reader's index and stored in the
                            // lazily created buffer.
                            int encoding = protoReader.index;
                            Object unknownValue = BaseHolder.getAdapter(encoding).read(protoReader);
                            if (unknownWriter == null) {
                                unknownBuffer = new Buffer2();
                                unknownWriter = new LoadHomeDataUseCase(unknownBuffer);
                            }
                            try {
                                BaseHolder.getAdapter(encoding).writeWithTag(unknownWriter, tag, unknownValue);
                            } catch (IOException ioException) {
                                throw new AssertionError();
                            }
                            break;
                        }
                    }
                }
            }
            // Reads a PushEvent: id (string, field 1) and received (int64, field 2) are required,
            // and clicked (int64, field 3) is optional.
            case 5: {
                String id = null;
                Long received = null;
                Long clicked = null;
                Buffer2 unknownBuffer = null;
                LoadHomeDataUseCase unknownWriter = null;
                long token = protoReader.beginMessage();
                while (true) {
                    int tag = protoReader.readTag();
                    if (tag != -1) {
                        if (tag != 1) {
                            if (tag != 2) {
                                if (tag != 3) {
                                    int encoding = protoReader.index;
                                    Object unknownValue = BaseHolder.getAdapter(encoding).read(protoReader);
                                    if (unknownWriter == null) {
                                        unknownBuffer = new Buffer2();
                                        unknownWriter = new LoadHomeDataUseCase(unknownBuffer);
                                    }
                                    try {
                                        BaseHolder.getAdapter(encoding).writeWithTag(unknownWriter, tag, unknownValue);
                                    } catch (IOException ioException) {
                                        throw new AssertionError();
                                    }
                                } else {
                                    clicked = protoReader.readInt64();
                                }
                            } else {
                                // A repeated tag 2 keeps only the last received value.
                                received = protoReader.readInt64();
                            }
                        } else {
                            id = protoReader.decoder.d(protoReader.readLength());
                        }
                    } else {
                        protoReader.endMessage(token);
                        // Both id and received must be present; clicked may stay null.
                        if (id == null || received == null) {
                            BaseHolder.checkRequired(id, "id", received, "received");
                            throw null;
                        } else if (unknownBuffer != null) {
                            return new PushEvent(id, received, clicked, new EventContext(unknownBuffer.clone().toByteArray()));
                        } else {
                            return new PushEvent(id, received, clicked, EventContext.EMPTY);
                        }
                    }
                }
            }
            // Reads a UserInfo, which has no required fields at all. Its two repeated fields,
            // pushEvents (15) and tags (26), start as empty lists and are never null.
            case 6: {
                CopyOnWriteList<PushEvent> pushEvents = BaseHolder.newList();
                CopyOnWriteList<String> tags = BaseHolder.newList();
                Long id = null;
                String name = null;
                Integer level = null;
                Integer rank = null;
                Integer experience = null;
                Long coins = null;
                Long gems = null;
                Long points = null;
                Long tokens = null;
                String country = null;
                Integer age = null;
                Double score = null;
                Long timestamp = null;
                Double rating = null;
                String locale = null;
                Boolean optedIn = null;
                String email = null;
                Integer gender = null;
                Integer region = null;
                String os = null;
                String osVersion = null;
                String device = null;
                String deviceModel = null;
                String manufacturer = null;
                Boolean flagged = null;
                Buffer2 unknownBuffer = null;
                LoadHomeDataUseCase unknownWriter = null;
                long token = protoReader.beginMessage();
                while (true) {
                    int tag = protoReader.readTag();
                    if (tag != -1) {
                        // BaseAdapter.BOOL reads fields 24 and 25, the two scalar fields in this
                        // switch that are decoded through an adapter object instead of a reader
                        // primitive.
                        ScalarType boolAdapter = BaseAdapter.BOOL;
                        com.tapjoy.internal.m0_2 utf8Decoder = protoReader.decoder;
                        switch (tag) {
                            case 1:
                                id = protoReader.readInt64();
                                break;
                            case 2:
                                name = utf8Decoder.d(protoReader.readLength());
                                break;
                            case 3:
                                // Tag numbers do not follow the constructor's order: age is field
                                // 3 and timestamp field 4, while level and rank are 13 and 14.
                                age = protoReader.readInt32();
                                break;
                            case 4:
                                timestamp = protoReader.readInt64();
                                break;
                            case 5:
                                email = utf8Decoder.d(protoReader.readLength());
                                break;
                            case 6:
                                gender = protoReader.readInt32();
                                break;
                            case 7:
                                region = protoReader.readInt32();
                                break;
                            case 8:
                                os = utf8Decoder.d(protoReader.readLength());
                                break;
                            case 9:
                                osVersion = utf8Decoder.d(protoReader.readLength());
                                break;
                            case 10:
                                device = utf8Decoder.d(protoReader.readLength());
                                break;
                            case 11:
                                deviceModel = utf8Decoder.d(protoReader.readLength());
                                break;
                            case 12:
                                manufacturer = utf8Decoder.d(protoReader.readLength());
                                break;
                            case 13:
                                level = protoReader.readInt32();
                                break;
                            case 14:
                                rank = protoReader.readInt32();
                                break;
                            case 15:
                                // PushEvent is read through DESCRIPTOR rather than ADAPTER, and
                                // each tag 15 adds one entry.
                                pushEvents.add((PushEvent) PushEvent.DESCRIPTOR.read(protoReader));
                                break;
                            case 16:
                                experience = protoReader.readInt32();
                                break;
                            case 17:
                                coins = protoReader.readInt64();
                                break;
                            case 18:
                                gems = protoReader.readInt64();
                                break;
                            case 19:
                                points = protoReader.readInt64();
                                break;
                            case 20:
                                country = utf8Decoder.d(protoReader.readLength());
                                break;
                            case 21:
                                // score (21) and rating (22) are fixed64 bit patterns turned into
                                // doubles, in the same way as price in PurchaseInfo.
                                score = Double.longBitsToDouble(protoReader.readFixed64());
                                break;
                            case 22:
                                rating = Double.longBitsToDouble(protoReader.readFixed64());
                                break;
                            case 23:
                                locale = utf8Decoder.d(protoReader.readLength());
                                break;
                            case 24:
                                // optedIn and flagged are nullable Booleans, so an absent field
                                // stays null instead of becoming false.
                                optedIn = (Boolean) boolAdapter.read(protoReader);
                                break;
                            case 25:
                                flagged = (Boolean) boolAdapter.read(protoReader);
                                break;
                            case 26:
                                // Each tag 26 appends one string to tags, duplicates included.
                                tags.add(utf8Decoder.d(protoReader.readLength()));
                                break;
                            case 27:
                                // tokens is field 27, the highest tag in UserInfo, and is read as
                                // int64.
                                tokens = protoReader.readInt64();
                                break;
                            default: {
                                int encoding = protoReader.index;
                                Object unknownValue = BaseHolder.getAdapter(encoding).read(protoReader);
                                if (unknownWriter == null) {
                                    unknownBuffer = new Buffer2();
                                    unknownWriter = new LoadHomeDataUseCase(unknownBuffer);
                                }
                                try {
                                    BaseHolder.getAdapter(encoding).writeWithTag(unknownWriter, tag, unknownValue);
                                } catch (IOException ioException) {
                                    throw new AssertionError();
                                }
                                break;
                            }
                        }
                    } else {
                        // There is no required-field check: every scalar field may be null and
                        // both lists may be empty.
                        protoReader.endMessage(token);
                        if (unknownBuffer != null) {
                            return new UserInfo(id, name, level, rank, pushEvents, experience, coins, gems, points, tokens, country, age, score, timestamp, rating, locale, optedIn, email, gender, region, os, osVersion, device, deviceModel, manufacturer, tags, flagged, new EventContext(unknownBuffer.clone().toByteArray()));
                        }
                        return new UserInfo(id, name, level, rank, pushEvents, experience, coins, gems, points, tokens, country, age, score, timestamp, rating, locale, optedIn, email, gender, region, os, osVersion, device, deviceModel, manufacturer, tags, flagged, EventContext.EMPTY);
                    }
                }
            }
            // Reads a PushEventList, whose only field is the repeated PushEvent on tag 1.
            case 7: {
                CopyOnWriteList<PushEvent> events = BaseHolder.newList();
                Buffer2 unknownBuffer = null;
                LoadHomeDataUseCase unknownWriter = null;
                long token = protoReader.beginMessage();
                while (true) {
                    int tag = protoReader.readTag();
                    if (tag != -1) {
                        if (tag != 1) {
                            int encoding = protoReader.index;
                            Object unknownValue = BaseHolder.getAdapter(encoding).read(protoReader);
                            if (unknownWriter == null) {
                                unknownBuffer = new Buffer2();
                                unknownWriter = new LoadHomeDataUseCase(unknownBuffer);
                            }
                            try {
                                BaseHolder.getAdapter(encoding).writeWithTag(unknownWriter, tag, unknownValue);
                            } catch (IOException ioException) {
                                throw new AssertionError();
                            }
                        } else {
                            // Each tag 1 decodes one nested PushEvent through DESCRIPTOR and
                            // appends it.
                            events.add((PushEvent) PushEvent.DESCRIPTOR.read(protoReader));
                        }
                    } else {
                        protoReader.endMessage(token);
                        if (unknownBuffer != null) {
                            return new PushEventList(events, new EventContext(unknownBuffer.clone().toByteArray()));
                        }
                        return new PushEventList(events, EventContext.EMPTY);
                    }
                }
            }
            // Reads an EventInfo of eighteen optional fields. All of them are strings except
            // width, height and dpi (fields 7 to 9), which are int32.
            case 8: {
                String platform = null;
                String osVersion = null;
                String deviceId = null;
                String advertisingId = null;
                String sdkVersion = null;
                String bundleId = null;
                Integer width = null;
                Integer height = null;
                Integer dpi = null;
                String locale = null;
                String language = null;
                String country = null;
                String carrier = null;
                String networkType = null;
                String connectionType = null;
                String ipAddress = null;
                String userAgent = null;
                String timezone = null;
                Buffer2 unknownBuffer = null;
                LoadHomeDataUseCase unknownWriter = null;
                long token = protoReader.beginMessage();
                while (true) {
                    int tag = protoReader.readTag();
                    if (tag != -1) {
                        com.tapjoy.internal.m0_2 utf8Decoder = protoReader.decoder;
                        switch (tag) {
                            case 1:
                                platform = utf8Decoder.d(protoReader.readLength());
                                break;
                            case 2:
                                osVersion = utf8Decoder.d(protoReader.readLength());
                                break;
                            case 3:
                                deviceId = utf8Decoder.d(protoReader.readLength());
                                break;
                            case 4:
                                advertisingId = utf8Decoder.d(protoReader.readLength());
                                break;
                            case 5:
                                sdkVersion = utf8Decoder.d(protoReader.readLength());
                                break;
                            case 6:
                                bundleId = utf8Decoder.d(protoReader.readLength());
                                break;
                            case 7:
                                // width, height and dpi are int32 reads; a value that appears more
                                // than once keeps the last one.
                                width = protoReader.readInt32();
                                break;
                            case 8:
                                height = protoReader.readInt32();
                                break;
                            case 9:
                                dpi = protoReader.readInt32();
                                break;
                            case 10:
                                locale = utf8Decoder.d(protoReader.readLength());
                                break;
                            case 11:
                                language = utf8Decoder.d(protoReader.readLength());
                                break;
                            case 12:
                                country = utf8Decoder.d(protoReader.readLength());
                                break;
                            case 13:
                                carrier = utf8Decoder.d(protoReader.readLength());
                                break;
                            case 14:
                                networkType = utf8Decoder.d(protoReader.readLength());
                                break;
                            case 15:
                                connectionType = utf8Decoder.d(protoReader.readLength());
                                break;
                            case 16:
                                ipAddress = utf8Decoder.d(protoReader.readLength());
                                break;
                            case 17:
                                userAgent = utf8Decoder.d(protoReader.readLength());
                                break;
                            case 18:
                                timezone = utf8Decoder.d(protoReader.readLength());
                                break;
                            default: {
                                int encoding = protoReader.index;
                                Object unknownValue = BaseHolder.getAdapter(encoding).read(protoReader);
                                if (unknownWriter == null) {
                                    unknownBuffer = new Buffer2();
                                    unknownWriter = new LoadHomeDataUseCase(unknownBuffer);
                                }
                                try {
                                    BaseHolder.getAdapter(encoding).writeWithTag(unknownWriter, tag, unknownValue);
                                } catch (IOException ioException) {
                                    throw new AssertionError();
                                }
                                break;
                            }
                        }
                    } else {
                        // There is no required-field check, because every field of EventInfo may
                        // stay null.
                        protoReader.endMessage(token);
                        if (unknownBuffer != null) {
                            return new EventInfo(platform, osVersion, deviceId, advertisingId, sdkVersion, bundleId, width, height, dpi, locale, language, country, carrier, networkType, connectionType, ipAddress, userAgent, timezone, new EventContext(unknownBuffer.clone().toByteArray()));
                        }
                        return new EventInfo(platform, osVersion, deviceId, advertisingId, sdkVersion, bundleId, width, height, dpi, locale, language, country, carrier, networkType, connectionType, ipAddress, userAgent, timezone, EventContext.EMPTY);
                    }
                }
            }
            // Reads a MetaInfo with key, value and source as strings on tags 1 to 3, all optional.
            // Declaring the unknown-field locals before the token has no effect on the reading
            // order.
            case 9: {
                Buffer2 unknownBuffer = null;
                LoadHomeDataUseCase unknownWriter = null;
                long token = protoReader.beginMessage();
                String key = null;
                String value = null;
                String source = null;
                while (true) {
                    int tag = protoReader.readTag();
                    if (tag != -1) {
                        com.tapjoy.internal.m0_2 utf8Decoder = protoReader.decoder;
                        if (tag != 1) {
                            if (tag != 2) {
                                if (tag != 3) {
                                    int encoding = protoReader.index;
                                    Object unknownValue = BaseHolder.getAdapter(encoding).read(protoReader);
                                    if (unknownWriter == null) {
                                        unknownBuffer = new Buffer2();
                                        unknownWriter = new LoadHomeDataUseCase(unknownBuffer);
                                    }
                                    try {
                                        BaseHolder.getAdapter(encoding).writeWithTag(unknownWriter, tag, unknownValue);
                                    } catch (IOException ioException) {
                                        throw new AssertionError();
                                    }
                                } else {
                                    source = utf8Decoder.d(protoReader.readLength());
                                }
                            } else {
                                value = utf8Decoder.d(protoReader.readLength());
                            }
                        } else {
                            key = utf8Decoder.d(protoReader.readLength());
                        }
                    } else {
                        // No field is required, so even an empty message yields a MetaInfo with
                        // three null strings.
                        protoReader.endMessage(token);
                        if (unknownBuffer != null) {
                            return new MetaInfo(key, value, source, new EventContext(unknownBuffer.clone().toByteArray()));
                        }
                        return new MetaInfo(key, value, source, EventContext.EMPTY);
                    }
                }
            }
            // Reads an AppInfo, keeping fields 1, 2, 4 and 5. Tag 3 is consumed as a string but
            // stored nowhere, not even among the unknown fields, so after a read and a write that
            // data is gone and writeNoTag never emits tag 3.
            case 10: {
                Buffer2 unknownBuffer = null;
                LoadHomeDataUseCase unknownWriter = null;
                long token = protoReader.beginMessage();
                String packageVersion = null;
                Integer packageRevision = null;
                String installer = null;
                String store = null;
                while (true) {
                    int tag = protoReader.readTag();
                    if (tag != -1) {
                        com.tapjoy.internal.m0_2 utf8Decoder = protoReader.decoder;
                        if (tag != 1) {
                            if (tag != 2) {
                                if (tag != 3) {
                                    if (tag != 4) {
                                        if (tag != 5) {
                                            int encoding = protoReader.index;
                                            Object unknownValue = BaseHolder.getAdapter(encoding).read(protoReader);
                                            if (unknownWriter == null) {
                                                unknownBuffer = new Buffer2();
                                                unknownWriter = new LoadHomeDataUseCase(unknownBuffer);
                                            }
                                            try {
                                                BaseHolder.getAdapter(encoding).writeWithTag(unknownWriter, tag, unknownValue);
                                            } catch (IOException ioException) {
                                                throw new AssertionError();
                                            }
                                        } else {
                                            store = utf8Decoder.d(protoReader.readLength());
                                        }
                                    } else {
                                        installer = utf8Decoder.d(protoReader.readLength());
                                    }
                                } else {
                                    // Field 3 is read and discarded.
                                    utf8Decoder.d(protoReader.readLength());
                                }
                            } else {
                                // packageRevision is the only non-string field of AppInfo and is
                                // read as int32.
                                packageRevision = protoReader.readInt32();
                            }
                        } else {
                            packageVersion = utf8Decoder.d(protoReader.readLength());
                        }
                    } else {
                        protoReader.endMessage(token);
                        if (unknownBuffer != null) {
                            return new AppInfo(packageVersion, packageRevision, installer, store, new EventContext(unknownBuffer.clone().toByteArray()));
                        }
                        return new AppInfo(packageVersion, packageRevision, installer, store, EventContext.EMPTY);
                    }
                }
            }
            // Any type other than 0 to 10 reads a SessionInfo made of three optional nested
            // messages: EventInfo (1), AppInfo (2) and UserInfo (3).
            default: {
                LoadHomeDataUseCase unknownWriter = null;
                EventInfo eventInfo = null;
                AppInfo appInfo = null;
                UserInfo userInfo = null;
                Buffer2 unknownBuffer = null;
                long token = protoReader.beginMessage();
                while (true) {
                    int tag = protoReader.readTag();
                    if (tag != -1) {
                        if (tag != 1) {
                            if (tag != 2) {
                                if (tag != 3) {
                                    int encoding = protoReader.index;
                                    Object unknownValue = BaseHolder.getAdapter(encoding).read(protoReader);
                                    if (unknownWriter == null) {
                                        unknownBuffer = new Buffer2();
                                        unknownWriter = new LoadHomeDataUseCase(unknownBuffer);
                                    }
                                    try {
                                        BaseHolder.getAdapter(encoding).writeWithTag(unknownWriter, tag, unknownValue);
                                    } catch (IOException ioException) {
                                        throw new AssertionError();
                                    }
                                } else {
                                    userInfo = (UserInfo) UserInfo.ADAPTER.read(protoReader);
                                }
                            } else {
                                appInfo = (AppInfo) AppInfo.ADAPTER.read(protoReader);
                            }
                        } else {
                            // Each nested message is read through its type's ADAPTER; a repeated
                            // tag replaces the earlier nested value.
                            eventInfo = (EventInfo) EventInfo.ADAPTER.read(protoReader);
                        }
                    } else {
                        // All three parts may be null, so a SessionInfo is built even from an
                        // empty message.
                        protoReader.endMessage(token);
                        if (unknownBuffer != null) {
                            return new SessionInfo(eventInfo, appInfo, userInfo, new EventContext(unknownBuffer.clone().toByteArray()));
                        }
                        return new SessionInfo(eventInfo, appInfo, userInfo, EventContext.EMPTY);
                    }
                }
            }
        }
    }

    /**
     * Writes the fields of obj without an outer tag or length, in the order each case sets, which
     * is not always ascending tag order. Optional fields are skipped when null, required fields
     * are written without checks, and the message's unknownFields() bytes go to the writer's
     * output last. computeSizeNoTag has to count exactly the same fields and tags.
     */
    @Override
    public final void writeNoTag(LoadHomeDataUseCase writer, Object obj) {
        // The cast in each case assumes obj matches this adapter's type; the default case casts to
        // SessionInfo.
        switch (this.type) {
            case 0: {
                Event event = (Event) obj;
                // type, name and time are written without null checks, which relies on them being
                // set; read never builds an Event without them.
                EventType.ADAPTER.writeWithTag(writer, 1, event.type);
                BaseAdapter stringAdapter = BaseAdapter.STRING;
                stringAdapter.writeWithTag(writer, 2, event.name);
                BaseAdapter int64Adapter = BaseAdapter.INT64;
                // Tags 19, 20 and 21 follow tag 3 here, so the output order differs from tag
                // order. A reader that dispatches on tag, as read above does, is not affected.
                int64Adapter.writeWithTag(writer, 3, event.time);
                Long systemTime = event.systemTime;
                if (systemTime != null) {
                    int64Adapter.writeWithTag(writer, 19, systemTime);
                }
                String instanceId = event.instanceId;
                if (instanceId != null) {
                    stringAdapter.writeWithTag(writer, 20, instanceId);
                }
                Long elapsedRealtime = event.elapsedRealtime;
                if (elapsedRealtime != null) {
                    int64Adapter.writeWithTag(writer, 21, elapsedRealtime);
                }
                Long duration = event.duration;
                if (duration != null) {
                    int64Adapter.writeWithTag(writer, 4, duration);
                }
                EventInfo info = event.info;
                if (info != null) {
                    EventInfo.ADAPTER.writeWithTag(writer, 5, info);
                }
                AppInfo app = event.app;
                if (app != null) {
                    AppInfo.ADAPTER.writeWithTag(writer, 6, app);
                }
                UserInfo user = event.user;
                if (user != null) {
                    UserInfo.ADAPTER.writeWithTag(writer, 7, user);
                }
                // The INT32 adapter is fetched once and reused for fields 8, 9 and 23.
                BaseAdapter int32Adapter = BaseAdapter.INT32;
                Integer sessionSeq = event.sessionSeq;
                if (sessionSeq != null) {
                    int32Adapter.writeWithTag(writer, 8, sessionSeq);
                }
                Integer eventSeq = event.eventSeq;
                if (eventSeq != null) {
                    int32Adapter.writeWithTag(writer, 9, eventSeq);
                }
                PrevEvent eventPrev = event.eventPrev;
                if (eventPrev != null) {
                    PrevEvent.ADAPTER.writeWithTag(writer, 10, eventPrev);
                }
                PurchaseInfo purchase = event.purchase;
                if (purchase != null) {
                    PurchaseInfo.ADAPTER.writeWithTag(writer, 11, purchase);
                }
                String exception = event.exception;
                if (exception != null) {
                    stringAdapter.writeWithTag(writer, 12, exception);
                }
                String metaBase = event.metaBase;
                if (metaBase != null) {
                    stringAdapter.writeWithTag(writer, 13, metaBase);
                }
                MetaInfo meta = event.meta;
                if (meta != null) {
                    // meta (18) is written between fields 13 and 14; computeSizeNoTag counts it at
                    // the same point.
                    MetaInfo.ADAPTER.writeWithTag(writer, 18, meta);
                }
                String category = event.category;
                if (category != null) {
                    stringAdapter.writeWithTag(writer, 14, category);
                }
                String p1 = event.p1;
                if (p1 != null) {
                    stringAdapter.writeWithTag(writer, 15, p1);
                }
                String p2 = event.p2;
                if (p2 != null) {
                    stringAdapter.writeWithTag(writer, 16, p2);
                }
                // The repeated values list is passed whole to the codec from getCodec() under tag
                // 17, with no null check, because read always supplies a list.
                EventValue.ADAPTER.getCodec().writeWithTag(writer, 17, event.values);
                String dimensions = event.dimensions;
                if (dimensions != null) {
                    stringAdapter.writeWithTag(writer, 22, dimensions);
                }
                Integer count = event.count;
                if (count != null) {
                    int32Adapter.writeWithTag(writer, 23, count);
                }
                Long firstTime = event.firstTime;
                if (firstTime != null) {
                    int64Adapter.writeWithTag(writer, 24, firstTime);
                }
                Long lastTime = event.lastTime;
                if (lastTime != null) {
                    int64Adapter.writeWithTag(writer, 25, lastTime);
                }
                ((com.tapjoy.internal.l0_2) writer.output).a(event.unknownFields());
                // Returning here keeps control from reaching the other cases of the switch.
                return;
            }
            case 1: {
                PrevEvent prevEvent = (PrevEvent) obj;
                // PrevEvent writes its required type and name unconditionally and its category
                // only when it is set.
                EventType.ADAPTER.writeWithTag(writer, 1, prevEvent.type);
                BaseAdapter stringAdapter = BaseAdapter.STRING;
                stringAdapter.writeWithTag(writer, 2, prevEvent.name);
                String category = prevEvent.category;
                if (category != null) {
                    stringAdapter.writeWithTag(writer, 3, category);
                }
                ((com.tapjoy.internal.l0_2) writer.output).a(prevEvent.unknownFields());
                return;
            }
            case 2: {
                StringList stringList = (StringList) obj;
                // The whole elements list goes through the repeated-string codec under tag 1.
                BaseAdapter.STRING.getCodec().writeWithTag(writer, 1, stringList.elements);
                ((com.tapjoy.internal.l0_2) writer.output).a(stringList.unknownFields());
                return;
            }
            case 3: {
                EventValue eventValue = (EventValue) obj;
                BaseAdapter.STRING.writeWithTag(writer, 1, eventValue.name);
                // Both EventValue fields are required, so both are written without null checks.
                BaseAdapter.INT64.writeWithTag(writer, 2, eventValue.value);
                ((com.tapjoy.internal.l0_2) writer.output).a(eventValue.unknownFields());
                return;
            }
            case 4: {
                PurchaseInfo purchaseInfo = (PurchaseInfo) obj;
                BaseAdapter stringAdapter = BaseAdapter.STRING;
                // productId is written unconditionally because it is the one required field of
                // PurchaseInfo.
                stringAdapter.writeWithTag(writer, 1, purchaseInfo.productId);
                BaseAdapter int32Adapter = BaseAdapter.INT32;
                Integer quantity = purchaseInfo.quantity;
                if (quantity != null) {
                    int32Adapter.writeWithTag(writer, 2, quantity);
                }
                Double price = purchaseInfo.price;
                if (price != null) {
                    // price goes through BaseAdapter.DOUBLE, the counterpart of the fixed64 read
                    // in case 4 of read.
                    BaseAdapter.DOUBLE.writeWithTag(writer, 3, price);
                }
                String currency = purchaseInfo.currency;
                if (currency != null) {
                    stringAdapter.writeWithTag(writer, 4, currency);
                }
                String orderId = purchaseInfo.orderId;
                if (orderId != null) {
                    stringAdapter.writeWithTag(writer, 5, orderId);
                }
                String transactionId = purchaseInfo.transactionId;
                if (transactionId != null) {
                    stringAdapter.writeWithTag(writer, 6, transactionId);
                }
                String receipt = purchaseInfo.receipt;
                if (receipt != null) {
                    stringAdapter.writeWithTag(writer, 7, receipt);
                }
                String signature = purchaseInfo.signature;
                if (signature != null) {
                    stringAdapter.writeWithTag(writer, 8, signature);
                }
                Integer state = purchaseInfo.state;
                if (state != null) {
                    int32Adapter.writeWithTag(writer, 9, state);
                }
                Long purchaseTime = purchaseInfo.purchaseTime;
                if (purchaseTime != null) {
                    // purchaseTime uses the INT64 adapter directly instead of a cached local,
                    // which writes the same field either way.
                    BaseAdapter.INT64.writeWithTag(writer, 10, purchaseTime);
                }
                String store = purchaseInfo.store;
                if (store != null) {
                    stringAdapter.writeWithTag(writer, 11, store);
                }
                String storeVersion = purchaseInfo.storeVersion;
                if (storeVersion != null) {
                    stringAdapter.writeWithTag(writer, 12, storeVersion);
                }
                String extra1 = purchaseInfo.extra1;
                if (extra1 != null) {
                    stringAdapter.writeWithTag(writer, 13, extra1);
                }
                String extra2 = purchaseInfo.extra2;
                if (extra2 != null) {
                    stringAdapter.writeWithTag(writer, 14, extra2);
                }
                ((com.tapjoy.internal.l0_2) writer.output).a(purchaseInfo.unknownFields());
                return;
            }
            case 5: {
                PushEvent pushEvent = (PushEvent) obj;
                // id and received are required and are written without checks; clicked follows
                // only when it is present.
                BaseAdapter.STRING.writeWithTag(writer, 1, pushEvent.id);
                BaseAdapter int64Adapter = BaseAdapter.INT64;
                int64Adapter.writeWithTag(writer, 2, pushEvent.received);
                Long clicked = pushEvent.clicked;
                if (clicked != null) {
                    int64Adapter.writeWithTag(writer, 3, clicked);
                }
                ((com.tapjoy.internal.l0_2) writer.output).a(pushEvent.unknownFields());
                return;
            }
            case 6: {
                UserInfo userInfo = (UserInfo) obj;
                // Every UserInfo scalar is optional and written only when non-null, while the two
                // lists are always passed to their codecs.
                Long id = userInfo.id;
                BaseAdapter int64Adapter = BaseAdapter.INT64;
                if (id != null) {
                    int64Adapter.writeWithTag(writer, 1, id);
                }
                BaseAdapter stringAdapter = BaseAdapter.STRING;
                String name = userInfo.name;
                if (name != null) {
                    stringAdapter.writeWithTag(writer, 2, name);
                }
                BaseAdapter int32Adapter = BaseAdapter.INT32;
                Integer level = userInfo.level;
                if (level != null) {
                    int32Adapter.writeWithTag(writer, 13, level);
                }
                Integer rank = userInfo.rank;
                if (rank != null) {
                    int32Adapter.writeWithTag(writer, 14, rank);
                }
                // pushEvents goes through DESCRIPTOR's codec under tag 15, which is the same
                // object read uses for this field.
                PushEvent.DESCRIPTOR.getCodec().writeWithTag(writer, 15, userInfo.pushEvents);
                Integer experience = userInfo.experience;
                if (experience != null) {
                    int32Adapter.writeWithTag(writer, 16, experience);
                }
                Long coins = userInfo.coins;
                if (coins != null) {
                    int64Adapter.writeWithTag(writer, 17, coins);
                }
                Long gems = userInfo.gems;
                if (gems != null) {
                    int64Adapter.writeWithTag(writer, 18, gems);
                }
                Long tokens = userInfo.tokens;
                if (tokens != null) {
                    // tokens (27) is written between gems (18) and points (19), and
                    // computeSizeNoTag uses the same order.
                    int64Adapter.writeWithTag(writer, 27, tokens);
                }
                Long points = userInfo.points;
                if (points != null) {
                    int64Adapter.writeWithTag(writer, 19, points);
                }
                String country = userInfo.country;
                if (country != null) {
                    stringAdapter.writeWithTag(writer, 20, country);
                }
                Integer age = userInfo.age;
                if (age != null) {
                    // age is field 3 but is written in the middle of the sequence, after country
                    // (20).
                    int32Adapter.writeWithTag(writer, 3, age);
                }
                BaseAdapter doubleAdapter = BaseAdapter.DOUBLE;
                Double score = userInfo.score;
                if (score != null) {
                    doubleAdapter.writeWithTag(writer, 21, score);
                }
                Long timestamp = userInfo.timestamp;
                if (timestamp != null) {
                    int64Adapter.writeWithTag(writer, 4, timestamp);
                }
                Double rating = userInfo.rating;
                if (rating != null) {
                    doubleAdapter.writeWithTag(writer, 22, rating);
                }
                String locale = userInfo.locale;
                if (locale != null) {
                    stringAdapter.writeWithTag(writer, 23, locale);
                }
                // The BOOL adapter serves optedIn (24) and flagged (25).
                BaseAdapter boolAdapter = BaseAdapter.BOOL;
                Boolean optedIn = userInfo.optedIn;
                if (optedIn != null) {
                    boolAdapter.writeWithTag(writer, 24, optedIn);
                }
                String email = userInfo.email;
                if (email != null) {
                    stringAdapter.writeWithTag(writer, 5, email);
                }
                Integer gender = userInfo.gender;
                if (gender != null) {
                    int32Adapter.writeWithTag(writer, 6, gender);
                }
                Integer region = userInfo.region;
                if (region != null) {
                    int32Adapter.writeWithTag(writer, 7, region);
                }
                String os = userInfo.os;
                if (os != null) {
                    stringAdapter.writeWithTag(writer, 8, os);
                }
                String osVersion = userInfo.osVersion;
                if (osVersion != null) {
                    stringAdapter.writeWithTag(writer, 9, osVersion);
                }
                String device = userInfo.device;
                if (device != null) {
                    stringAdapter.writeWithTag(writer, 10, device);
                }
                String deviceModel = userInfo.deviceModel;
                if (deviceModel != null) {
                    stringAdapter.writeWithTag(writer, 11, deviceModel);
                }
                String manufacturer = userInfo.manufacturer;
                if (manufacturer != null) {
                    stringAdapter.writeWithTag(writer, 12, manufacturer);
                }
                // The tags list is written under field 26 before flagged (25).
                stringAdapter.getCodec().writeWithTag(writer, 26, userInfo.tags);
                Boolean flagged = userInfo.flagged;
                if (flagged != null) {
                    boolAdapter.writeWithTag(writer, 25, flagged);
                }
                ((com.tapjoy.internal.l0_2) writer.output).a(userInfo.unknownFields());
                return;
            }
            case 7: {
                PushEventList pushEventList = (PushEventList) obj;
                // The events list is written under tag 1 through DESCRIPTOR's codec.
                PushEvent.DESCRIPTOR.getCodec().writeWithTag(writer, 1, pushEventList.events);
                ((com.tapjoy.internal.l0_2) writer.output).a(pushEventList.unknownFields());
                return;
            }
            case 8: {
                EventInfo eventInfo = (EventInfo) obj;
                // EventInfo writes its fields in ascending tag order, 1 to 18, each only when
                // non-null.
                String platform = eventInfo.platform;
                BaseAdapter stringAdapter = BaseAdapter.STRING;
                if (platform != null) {
                    stringAdapter.writeWithTag(writer, 1, platform);
                }
                String osVersion = eventInfo.osVersion;
                if (osVersion != null) {
                    stringAdapter.writeWithTag(writer, 2, osVersion);
                }
                String deviceId = eventInfo.deviceId;
                if (deviceId != null) {
                    stringAdapter.writeWithTag(writer, 3, deviceId);
                }
                String advertisingId = eventInfo.advertisingId;
                if (advertisingId != null) {
                    stringAdapter.writeWithTag(writer, 4, advertisingId);
                }
                String sdkVersion = eventInfo.sdkVersion;
                if (sdkVersion != null) {
                    stringAdapter.writeWithTag(writer, 5, sdkVersion);
                }
                String bundleId = eventInfo.bundleId;
                if (bundleId != null) {
                    stringAdapter.writeWithTag(writer, 6, bundleId);
                }
                // width, height and dpi share the INT32 adapter fetched once here.
                BaseAdapter int32Adapter = BaseAdapter.INT32;
                Integer width = eventInfo.width;
                if (width != null) {
                    int32Adapter.writeWithTag(writer, 7, width);
                }
                Integer height = eventInfo.height;
                if (height != null) {
                    int32Adapter.writeWithTag(writer, 8, height);
                }
                Integer dpi = eventInfo.dpi;
                if (dpi != null) {
                    int32Adapter.writeWithTag(writer, 9, dpi);
                }
                String locale = eventInfo.locale;
                if (locale != null) {
                    stringAdapter.writeWithTag(writer, 10, locale);
                }
                String language = eventInfo.language;
                if (language != null) {
                    stringAdapter.writeWithTag(writer, 11, language);
                }
                String country = eventInfo.country;
                if (country != null) {
                    stringAdapter.writeWithTag(writer, 12, country);
                }
                String carrier = eventInfo.carrier;
                if (carrier != null) {
                    stringAdapter.writeWithTag(writer, 13, carrier);
                }
                String networkType = eventInfo.networkType;
                if (networkType != null) {
                    stringAdapter.writeWithTag(writer, 14, networkType);
                }
                String connectionType = eventInfo.connectionType;
                if (connectionType != null) {
                    stringAdapter.writeWithTag(writer, 15, connectionType);
                }
                String ipAddress = eventInfo.ipAddress;
                if (ipAddress != null) {
                    stringAdapter.writeWithTag(writer, 16, ipAddress);
                }
                String userAgent = eventInfo.userAgent;
                if (userAgent != null) {
                    stringAdapter.writeWithTag(writer, 17, userAgent);
                }
                String timezone = eventInfo.timezone;
                if (timezone != null) {
                    stringAdapter.writeWithTag(writer, 18, timezone);
                }
                ((com.tapjoy.internal.l0_2) writer.output).a(eventInfo.unknownFields());
                return;
            }
            case 9: {
                MetaInfo metaInfo = (MetaInfo) obj;
                // MetaInfo writes key, value and source under tags 1, 2 and 3 when they are
                // present.
                String key = metaInfo.key;
                BaseAdapter stringAdapter = BaseAdapter.STRING;
                if (key != null) {
                    stringAdapter.writeWithTag(writer, 1, key);
                }
                String value = metaInfo.value;
                if (value != null) {
                    stringAdapter.writeWithTag(writer, 2, value);
                }
                String source = metaInfo.source;
                if (source != null) {
                    stringAdapter.writeWithTag(writer, 3, source);
                }
                ((com.tapjoy.internal.l0_2) writer.output).a(metaInfo.unknownFields());
                return;
            }
            case 10: {
                AppInfo appInfo = (AppInfo) obj;
                // AppInfo writes tags 1, 2, 4 and 5; tag 3 has nothing to write because read
                // discards it.
                String packageVersion = appInfo.packageVersion;
                BaseAdapter stringAdapter = BaseAdapter.STRING;
                if (packageVersion != null) {
                    stringAdapter.writeWithTag(writer, 1, packageVersion);
                }
                Integer packageRevision = appInfo.packageRevision;
                if (packageRevision != null) {
                    BaseAdapter.INT32.writeWithTag(writer, 2, packageRevision);
                }
                String installer = appInfo.installer;
                if (installer != null) {
                    stringAdapter.writeWithTag(writer, 4, installer);
                }
                String store = appInfo.store;
                if (store != null) {
                    stringAdapter.writeWithTag(writer, 5, store);
                }
                ((com.tapjoy.internal.l0_2) writer.output).a(appInfo.unknownFields());
                return;
            }
            default: {
                // The default case treats obj as a SessionInfo and writes each nested part that is
                // present under tags 1 to 3.
                SessionInfo sessionInfo = (SessionInfo) obj;
                EventInfo eventInfo = sessionInfo.eventInfo;
                if (eventInfo != null) {
                    EventInfo.ADAPTER.writeWithTag(writer, 1, eventInfo);
                }
                AppInfo appInfo = sessionInfo.appInfo;
                if (appInfo != null) {
                    AppInfo.ADAPTER.writeWithTag(writer, 2, appInfo);
                }
                UserInfo userInfo = sessionInfo.userInfo;
                if (userInfo != null) {
                    UserInfo.ADAPTER.writeWithTag(writer, 3, userInfo);
                }
                ((com.tapjoy.internal.l0_2) writer.output).a(sessionInfo.unknownFields());
                return;
            }
        }
    }

    /**
     * Adds up, field by field, what writeNoTag writes: each present field's computeSize with its
     * tag, plus unknownFields().size(). Null optional fields add 0, and required fields are always
     * counted.
     */
    @Override
    public final int computeSizeNoTag(Object obj) {
        switch (this.type) {
            case 0: {
                Event event = (Event) obj;
                // The sum starts from the required fields type, name and time, which writeNoTag
                // writes unconditionally.
                int size = EventType.ADAPTER.computeSize(1, event.type);
                size += BaseAdapter.STRING.computeSize(2, event.name);
                size += BaseAdapter.INT64.computeSize(3, event.time);
                Long systemTime = event.systemTime;
                // Each optional field adds its tagged size, or 0 when it is null. For an Event
                // with only the three required fields, every one of these terms is 0, and the
                // result is those three sizes plus the unknown bytes.
                size += systemTime != null ? BaseAdapter.INT64.computeSize(19, systemTime) : 0;
                String instanceId = event.instanceId;
                size += instanceId != null ? BaseAdapter.STRING.computeSize(20, instanceId) : 0;
                Long elapsedRealtime = event.elapsedRealtime;
                size += elapsedRealtime != null ? BaseAdapter.INT64.computeSize(21, elapsedRealtime) : 0;
                Long duration = event.duration;
                size += duration != null ? BaseAdapter.INT64.computeSize(4, duration) : 0;
                EventInfo info = event.info;
                size += info != null ? EventInfo.ADAPTER.computeSize(5, info) : 0;
                AppInfo app = event.app;
                size += app != null ? AppInfo.ADAPTER.computeSize(6, app) : 0;
                UserInfo user = event.user;
                size += user != null ? UserInfo.ADAPTER.computeSize(7, user) : 0;
                Integer sessionSeq = event.sessionSeq;
                size += sessionSeq != null ? BaseAdapter.INT32.computeSize(8, sessionSeq) : 0;
                Integer eventSeq = event.eventSeq;
                size += eventSeq != null ? BaseAdapter.INT32.computeSize(9, eventSeq) : 0;
                PrevEvent eventPrev = event.eventPrev;
                size += eventPrev != null ? PrevEvent.ADAPTER.computeSize(10, eventPrev) : 0;
                PurchaseInfo purchase = event.purchase;
                size += purchase != null ? PurchaseInfo.ADAPTER.computeSize(11, purchase) : 0;
                String exception = event.exception;
                size += exception != null ? BaseAdapter.STRING.computeSize(12, exception) : 0;
                String metaBase = event.metaBase;
                size += metaBase != null ? BaseAdapter.STRING.computeSize(13, metaBase) : 0;
                MetaInfo meta = event.meta;
                size += meta != null ? MetaInfo.ADAPTER.computeSize(18, meta) : 0;
                String category = event.category;
                size += category != null ? BaseAdapter.STRING.computeSize(14, category) : 0;
                String p1 = event.p1;
                size += p1 != null ? BaseAdapter.STRING.computeSize(15, p1) : 0;
                String p2 = event.p2;
                size += p2 != null ? BaseAdapter.STRING.computeSize(16, p2) : 0;
                // The values list is sized through the same codec that writeNoTag uses for tag 17.
                size += EventValue.ADAPTER.getCodec().computeSize(17, event.values);
                String dimensions = event.dimensions;
                size += dimensions != null ? BaseAdapter.STRING.computeSize(22, dimensions) : 0;
                Integer count = event.count;
                size += count != null ? BaseAdapter.INT32.computeSize(23, count) : 0;
                Long firstTime = event.firstTime;
                size += firstTime != null ? BaseAdapter.INT64.computeSize(24, firstTime) : 0;
                Long lastTime = event.lastTime;
                size += lastTime != null ? BaseAdapter.INT64.computeSize(25, lastTime) : 0;
                // The unknown fields' size is added last, matching their position at the end of
                // writeNoTag.
                return event.unknownFields().size() + size;
            }
            case 1: {
                PrevEvent prevEvent = (PrevEvent) obj;
                int size = EventType.ADAPTER.computeSize(1, prevEvent.type);
                size += BaseAdapter.STRING.computeSize(2, prevEvent.name);
                String category = prevEvent.category;
                size += category != null ? BaseAdapter.STRING.computeSize(3, category) : 0;
                return prevEvent.unknownFields().size() + size;
            }
            case 2: {
                StringList stringList = (StringList) obj;
                // For a StringList, the size is the repeated tag 1 plus the unknown bytes.
                return stringList.unknownFields().size() + BaseAdapter.STRING.getCodec().computeSize(1, stringList.elements);
            }
            case 3: {
                EventValue eventValue = (EventValue) obj;
                // Addition order does not matter for a size, so name and value appear in reverse
                // here compared with writeNoTag.
                return eventValue.unknownFields().size() + BaseAdapter.INT64.computeSize(2, eventValue.value) + BaseAdapter.STRING.computeSize(1, eventValue.name);
            }
            case 4: {
                PurchaseInfo purchaseInfo = (PurchaseInfo) obj;
                // productId is always counted, mirroring its unconditional write.
                int size = BaseAdapter.STRING.computeSize(1, purchaseInfo.productId);
                Integer quantity = purchaseInfo.quantity;
                size += quantity != null ? BaseAdapter.INT32.computeSize(2, quantity) : 0;
                Double price = purchaseInfo.price;
                size += price != null ? BaseAdapter.DOUBLE.computeSize(3, price) : 0;
                String currency = purchaseInfo.currency;
                size += currency != null ? BaseAdapter.STRING.computeSize(4, currency) : 0;
                String orderId = purchaseInfo.orderId;
                size += orderId != null ? BaseAdapter.STRING.computeSize(5, orderId) : 0;
                String transactionId = purchaseInfo.transactionId;
                size += transactionId != null ? BaseAdapter.STRING.computeSize(6, transactionId) : 0;
                String receipt = purchaseInfo.receipt;
                size += receipt != null ? BaseAdapter.STRING.computeSize(7, receipt) : 0;
                String signature = purchaseInfo.signature;
                size += signature != null ? BaseAdapter.STRING.computeSize(8, signature) : 0;
                Integer state = purchaseInfo.state;
                size += state != null ? BaseAdapter.INT32.computeSize(9, state) : 0;
                Long purchaseTime = purchaseInfo.purchaseTime;
                size += purchaseTime != null ? BaseAdapter.INT64.computeSize(10, purchaseTime) : 0;
                String store = purchaseInfo.store;
                size += store != null ? BaseAdapter.STRING.computeSize(11, store) : 0;
                String storeVersion = purchaseInfo.storeVersion;
                size += storeVersion != null ? BaseAdapter.STRING.computeSize(12, storeVersion) : 0;
                String extra1 = purchaseInfo.extra1;
                size += extra1 != null ? BaseAdapter.STRING.computeSize(13, extra1) : 0;
                String extra2 = purchaseInfo.extra2;
                size += extra2 != null ? BaseAdapter.STRING.computeSize(14, extra2) : 0;
                return purchaseInfo.unknownFields().size() + size;
            }
            case 5: {
                PushEvent pushEvent = (PushEvent) obj;
                // id and received are always counted; clicked is added only when present.
                int size = BaseAdapter.STRING.computeSize(1, pushEvent.id) + BaseAdapter.INT64.computeSize(2, pushEvent.received);
                Long clicked = pushEvent.clicked;
                size += clicked != null ? BaseAdapter.INT64.computeSize(3, clicked) : 0;
                return pushEvent.unknownFields().size() + size;
            }
            case 6: {
                UserInfo userInfo = (UserInfo) obj;
                Long id = userInfo.id;
                // The UserInfo sum begins at 0 when id is absent, because no UserInfo field is
                // required.
                int size = id != null ? BaseAdapter.INT64.computeSize(1, id) : 0;
                String name = userInfo.name;
                size += name != null ? BaseAdapter.STRING.computeSize(2, name) : 0;
                Integer level = userInfo.level;
                size += level != null ? BaseAdapter.INT32.computeSize(13, level) : 0;
                Integer rank = userInfo.rank;
                size += rank != null ? BaseAdapter.INT32.computeSize(14, rank) : 0;
                size += PushEvent.DESCRIPTOR.getCodec().computeSize(15, userInfo.pushEvents);
                Integer experience = userInfo.experience;
                size += experience != null ? BaseAdapter.INT32.computeSize(16, experience) : 0;
                Long coins = userInfo.coins;
                size += coins != null ? BaseAdapter.INT64.computeSize(17, coins) : 0;
                Long gems = userInfo.gems;
                size += gems != null ? BaseAdapter.INT64.computeSize(18, gems) : 0;
                Long tokens = userInfo.tokens;
                // tokens is counted at the same position as in writeNoTag, between gems and
                // points.
                size += tokens != null ? BaseAdapter.INT64.computeSize(27, tokens) : 0;
                Long points = userInfo.points;
                size += points != null ? BaseAdapter.INT64.computeSize(19, points) : 0;
                String country = userInfo.country;
                size += country != null ? BaseAdapter.STRING.computeSize(20, country) : 0;
                Integer age = userInfo.age;
                size += age != null ? BaseAdapter.INT32.computeSize(3, age) : 0;
                Double score = userInfo.score;
                size += score != null ? BaseAdapter.DOUBLE.computeSize(21, score) : 0;
                Long timestamp = userInfo.timestamp;
                size += timestamp != null ? BaseAdapter.INT64.computeSize(4, timestamp) : 0;
                Double rating = userInfo.rating;
                size += rating != null ? BaseAdapter.DOUBLE.computeSize(22, rating) : 0;
                String locale = userInfo.locale;
                size += locale != null ? BaseAdapter.STRING.computeSize(23, locale) : 0;
                Boolean optedIn = userInfo.optedIn;
                size += optedIn != null ? BaseAdapter.BOOL.computeSize(24, optedIn) : 0;
                String email = userInfo.email;
                size += email != null ? BaseAdapter.STRING.computeSize(5, email) : 0;
                Integer gender = userInfo.gender;
                size += gender != null ? BaseAdapter.INT32.computeSize(6, gender) : 0;
                Integer region = userInfo.region;
                size += region != null ? BaseAdapter.INT32.computeSize(7, region) : 0;
                String os = userInfo.os;
                size += os != null ? BaseAdapter.STRING.computeSize(8, os) : 0;
                String osVersion = userInfo.osVersion;
                size += osVersion != null ? BaseAdapter.STRING.computeSize(9, osVersion) : 0;
                String device = userInfo.device;
                size += device != null ? BaseAdapter.STRING.computeSize(10, device) : 0;
                String deviceModel = userInfo.deviceModel;
                size += deviceModel != null ? BaseAdapter.STRING.computeSize(11, deviceModel) : 0;
                String manufacturer = userInfo.manufacturer;
                size += manufacturer != null ? BaseAdapter.STRING.computeSize(12, manufacturer) : 0;
                // The tags list under 26 is always passed to the codec, even when it is empty.
                size += BaseAdapter.STRING.getCodec().computeSize(26, userInfo.tags);
                Boolean flagged = userInfo.flagged;
                size += flagged != null ? BaseAdapter.BOOL.computeSize(25, flagged) : 0;
                return userInfo.unknownFields().size() + size;
            }
            case 7: {
                PushEventList pushEventList = (PushEventList) obj;
                // For a PushEventList, the size is the repeated tag 1 through DESCRIPTOR's codec
                // plus the unknown bytes.
                return pushEventList.unknownFields().size() + PushEvent.DESCRIPTOR.getCodec().computeSize(1, pushEventList.events);
            }
            case 8: {
                EventInfo eventInfo = (EventInfo) obj;
                String platform = eventInfo.platform;
                // Every EventInfo field is optional, so each one contributes either its tagged
                // size or 0.
                int size = platform != null ? BaseAdapter.STRING.computeSize(1, platform) : 0;
                String osVersion = eventInfo.osVersion;
                size += osVersion != null ? BaseAdapter.STRING.computeSize(2, osVersion) : 0;
                String deviceId = eventInfo.deviceId;
                size += deviceId != null ? BaseAdapter.STRING.computeSize(3, deviceId) : 0;
                String advertisingId = eventInfo.advertisingId;
                size += advertisingId != null ? BaseAdapter.STRING.computeSize(4, advertisingId) : 0;
                String sdkVersion = eventInfo.sdkVersion;
                size += sdkVersion != null ? BaseAdapter.STRING.computeSize(5, sdkVersion) : 0;
                String bundleId = eventInfo.bundleId;
                size += bundleId != null ? BaseAdapter.STRING.computeSize(6, bundleId) : 0;
                Integer width = eventInfo.width;
                size += width != null ? BaseAdapter.INT32.computeSize(7, width) : 0;
                Integer height = eventInfo.height;
                size += height != null ? BaseAdapter.INT32.computeSize(8, height) : 0;
                Integer dpi = eventInfo.dpi;
                size += dpi != null ? BaseAdapter.INT32.computeSize(9, dpi) : 0;
                String locale = eventInfo.locale;
                size += locale != null ? BaseAdapter.STRING.computeSize(10, locale) : 0;
                String language = eventInfo.language;
                size += language != null ? BaseAdapter.STRING.computeSize(11, language) : 0;
                String country = eventInfo.country;
                size += country != null ? BaseAdapter.STRING.computeSize(12, country) : 0;
                String carrier = eventInfo.carrier;
                size += carrier != null ? BaseAdapter.STRING.computeSize(13, carrier) : 0;
                String networkType = eventInfo.networkType;
                size += networkType != null ? BaseAdapter.STRING.computeSize(14, networkType) : 0;
                String connectionType = eventInfo.connectionType;
                size += connectionType != null ? BaseAdapter.STRING.computeSize(15, connectionType) : 0;
                String ipAddress = eventInfo.ipAddress;
                size += ipAddress != null ? BaseAdapter.STRING.computeSize(16, ipAddress) : 0;
                String userAgent = eventInfo.userAgent;
                size += userAgent != null ? BaseAdapter.STRING.computeSize(17, userAgent) : 0;
                String timezone = eventInfo.timezone;
                size += timezone != null ? BaseAdapter.STRING.computeSize(18, timezone) : 0;
                return eventInfo.unknownFields().size() + size;
            }
            case 9: {
                MetaInfo metaInfo = (MetaInfo) obj;
                String key = metaInfo.key;
                // MetaInfo's size is the sum of its up to three string fields plus the unknown
                // bytes.
                int size = key != null ? BaseAdapter.STRING.computeSize(1, key) : 0;
                String value = metaInfo.value;
                size += value != null ? BaseAdapter.STRING.computeSize(2, value) : 0;
                String source = metaInfo.source;
                size += source != null ? BaseAdapter.STRING.computeSize(3, source) : 0;
                return metaInfo.unknownFields().size() + size;
            }
            case 10: {
                AppInfo appInfo = (AppInfo) obj;
                String packageVersion = appInfo.packageVersion;
                // AppInfo counts tags 1, 2, 4 and 5, the same set writeNoTag emits.
                int size = packageVersion != null ? BaseAdapter.STRING.computeSize(1, packageVersion) : 0;
                Integer packageRevision = appInfo.packageRevision;
                size += packageRevision != null ? BaseAdapter.INT32.computeSize(2, packageRevision) : 0;
                String installer = appInfo.installer;
                size += installer != null ? BaseAdapter.STRING.computeSize(4, installer) : 0;
                String store = appInfo.store;
                size += store != null ? BaseAdapter.STRING.computeSize(5, store) : 0;
                return appInfo.unknownFields().size() + size;
            }
            default: {
                SessionInfo sessionInfo = (SessionInfo) obj;
                // SessionInfo sizes each nested message separately, using 0 for an absent one,
                // then adds the three sizes and the unknown fields' size.
                int eventInfoSize;
                int appInfoSize;
                int userInfoSize;
                EventInfo eventInfo = sessionInfo.eventInfo;
                if (eventInfo != null) {
                    eventInfoSize = EventInfo.ADAPTER.computeSize(1, eventInfo);
                } else {
                    eventInfoSize = 0;
                }
                AppInfo appInfo = sessionInfo.appInfo;
                if (appInfo != null) {
                    appInfoSize = AppInfo.ADAPTER.computeSize(2, appInfo);
                } else {
                    appInfoSize = 0;
                }
                UserInfo userInfo = sessionInfo.userInfo;
                if (userInfo != null) {
                    userInfoSize = UserInfo.ADAPTER.computeSize(3, userInfo);
                } else {
                    userInfoSize = 0;
                }
                return sessionInfo.unknownFields().size() + eventInfoSize + appInfoSize + userInfoSize;
            }
        }
    }
}
