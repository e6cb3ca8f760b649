package app.common;

import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.bean.SimpleUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import app.common2.ShiftCipher;
import app.util3.TextFormatter;

// SAX工具处理暗码账号
public class UserSaxHandler extends DefaultHandler {
    public List<SimpleUser> users;
    public String currentName, currentTimeSort;

    public List<SimpleUser> getUsers() {
        return users;
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        users = new ArrayList<>();
        System.out.println("SAX解析开始");
    }


    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        currentName = null;
        currentTimeSort=null;
        if (qName.equals("string")) {
            String name = attributes.getValue("name");
            if (!TextUtils.isEmpty(name)) {
                currentName = name;
            }
            String timeSort = attributes.getValue("timeSort");
            if (!TextUtils.isEmpty(timeSort)) {
                currentTimeSort = timeSort;
            }
        }
        if (qName.equals("int")) {
            String name = attributes.getValue("value");

        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);

        String data = new String(ch, start, length);
        if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(currentName)) {
            SimpleUser user = new SimpleUser();
            user.setUsername(ShiftCipher.decode(currentName));
            user.setTimeSort(currentTimeSort);
            user.setPassword(ShiftCipher.decode(data));
            users.add(user);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        currentName = null;
        currentTimeSort=null;
        if (qName.equals("map")) {
            System.out.println("------------结束---------");
        }

    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
        System.out.println("SAX解析结束");
        if (users!=null&&users.size()!=0){
            Collections.sort(users, (o1, o2) -> compareByTimeSort(o1, o2));
        }
    }
    public static int compareByTimeSort(SimpleUser o1, SimpleUser o2) {
        return TextFormatter.parseLongOrDefault(o2.getTimeSort(),0L)>TextFormatter.parseLongOrDefault(o1.getTimeSort(),0L)?1:-1;
    }

}
