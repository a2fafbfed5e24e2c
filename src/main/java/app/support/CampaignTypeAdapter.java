/*
 * Encodes and decodes EventType values as their integer wire value. Sizing and writing cast the
 * value to EventType and use its wireValue as an int32. Reading maps 0 to 3 back to APP, CAMPAIGN,
 * CUSTOM and USAGES. Any other number read raises DecodeException with the Java type and that
 * number.
 */
package app.support;

import com.tapjoy.internal.ce;

import app.proto.LoadHomeDataUseCase;

public final class CampaignTypeAdapter extends FieldType {
    @Override
    public int computeSizeNoTag(Object value) {
        // The cast goes through ce and then EventType, so a value of any other type fails with
        // ClassCastException.
        int wireValue = ((EventType) (ce) value).wireValue;
        return LoadHomeDataUseCase.sizeOf(wireValue);
    }

    @Override
    public Object read(ProtoReader reader) {
        int wireValue = reader.readInt();
        EventType result = null;
        switch (wireValue) {
            case 0:
                result = EventType.APP;
                break;
            case 1:
                result = EventType.CAMPAIGN;
                break;
            case 2:
                result = EventType.CUSTOM;
                break;
            case 3:
                result = EventType.USAGES;
                break;
        }
        if (result == null) {
            throw new DecodeException(super.javaType, wireValue);
        } else {
            return result;
        }
    }

    @Override
    public void writeNoTag(LoadHomeDataUseCase output, Object value) {
        int wireValue = ((EventType) (ce) value).wireValue;
        output.writeInt32(wireValue);
    }

    public CampaignTypeAdapter(Class type, int wireType) {
        super(type, wireType);
    }
}
