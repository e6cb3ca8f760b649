/*
 * Holds a repeated embedded-message field as a list of MessageMicro items of one class. There is
 * no flag: presence is just a non-empty list. Reading appends one parsed message per call, while
 * sizing and writing walk the whole list and hand each item to its own computeSizeDirectly or
 * writeToDirectly under the same field number. The list starts as the shared immutable empty list,
 * and getItems swaps in an ArrayList on first use, so additions must go through getItems or the
 * add helpers.
 */
package wire.field;

import com.tencent.mobileqq.pb.MessageMicro;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class PbRepeatMessageField<T extends MessageMicro<T>> extends PbField {
    public List<T> items = Collections.emptyList();
    /**
     * readFrom instantiates this class by reflection for each message it reads, so the class needs
     * an accessible no-argument constructor.
     */
    public final Class<T> messageType;

    public PbRepeatMessageField(Class<T> cls) {
        messageType = cls;
    }

    public void clear(Object obj) {
        // Rebinds to the shared empty list instead of emptying the current one, so a list obtained
        // earlier from getItems keeps its items.
        items = Collections.emptyList();
    }

    public int computeSize(int fieldNumber) {
        int size = 0;
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            size += ((MessageMicro) item).computeSizeDirectly(fieldNumber, item);
        }

        return size;
    }

    public int computeSizeDirectly(int fieldNumber, Object obj) {
        int size = 0;
        Iterator iterator = ((List) obj).iterator();
        while(iterator.hasNext()) {
            Object item = iterator.next();
            size += ((MessageMicro)item).computeSizeDirectly(fieldNumber, item);
        }

        return size;
    }

    public void copyFrom(PbField pbField) {
        PbRepeatMessageField pbRepeatMessageField = (PbRepeatMessageField)pbField;
        if(pbRepeatMessageField.items.isEmpty()) {
            items = Collections.emptyList();
            return;
        }

        // Resizes the target to the source's length, then copies element by element. For example,
        // a 3-item source with a 1-item target gives diff 2, so two new instances are appended. A
        // 5-item target gives diff -2, so subList(3,5) is cleared. New instances take the class of
        // the source's first item.
        List<T> list = this.getItems();
        Class itemClass = pbRepeatMessageField.getItem(0).getClass();
        int diff = pbRepeatMessageField.items.size() - list.size();
        if(diff > 0) {
            int i = 0;
            while(i < diff) {
                try {
                    list.add((T) itemClass.newInstance());
                }
                catch(InstantiationException | IllegalAccessException e) {
                    e.printStackTrace();
                }

                ++i;
            }
        }
        else if(diff < 0) {
            // Trim down to the source's size
            list.subList(list.size() + diff, list.size()).clear();
        }

        int j;
        for(j = 0; j < list.size(); ++j) {
            list.get(j).copyFrom((MessageMicro) pbRepeatMessageField.items.get(j));
        }
    }

    public T getItem(int index) {
        return this.items.get(index);
    }

    public List<T> getItems() {
        // Tests identity against the singleton empty list, which rejects additions. The first
        // caller gets a fresh ArrayList that replaces it.
        if(this.items == Collections.<MessageMicro>emptyList()) {
            this.items = new ArrayList();
        }

        return this.items;
    }

    public void addAllItems(Collection<T> collection) {
        this.getItems().addAll(collection);
    }

    public void addItem(T item) {
        this.getItems().add(item);
    }

    /**
     * Stores the caller's list itself, so later changes made through either reference are shared.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    public void readFrom(PbInputReader pbInputReader) throws PbParseException, UnsupportedEncodingException {
        try {
            MessageMicro message = messageType.newInstance();
            pbInputReader.readMessage(message);
            this.getItems().add((T)message);
        }
        catch(InstantiationException e) {
            e.printStackTrace();
        }
        catch(IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public Object readFromDirectly(PbInputReader pbInputReader) {
        // Always throws. Callers must use readFrom, which appends to items instead.
        throw new RuntimeException("PBRepeatField not support readFromDirectly method.");
    }

    public void writeTo(PbOutputWriter pbOutputWriter, int fieldNumber) throws PbOutputWriter.PbWriteException, UnsupportedEncodingException {
        Iterator<T> iterator = items.iterator();
        while(iterator.hasNext()) {
            MessageMicro message = iterator.next();
            message.writeToDirectly(pbOutputWriter, fieldNumber, message);
        }
    }

    public void writeToDirectly(PbOutputWriter pbOutputWriter, int fieldNumber, Object obj) throws PbOutputWriter.PbWriteException, UnsupportedEncodingException {
        Iterator iterator = ((List) obj).iterator();
        while(iterator.hasNext()) {
            Object item = iterator.next();
            ((MessageMicro)item).writeToDirectly(pbOutputWriter, fieldNumber, item);
        }
    }
}
