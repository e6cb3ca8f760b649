package app.common;

import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.base.BaseApplication;
import com.torvenix.pellanix.basecommons.bean.SimpleUser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import app.util3.FileUtils;
import app.common2.ShiftCipher;

public class UserStore {

    public static final String STORE_NAME = "com.torvenix.sdk.bmsdk_users";

    public static void upsertEntry(String filePath, String newName, String password, String timeSort) {
        //得到DOM解析器的工厂实例
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder;
        org.w3c.dom.Document document;
        try {
            //从DOM工厂中获得DOM解析器
            builder = factory.newDocumentBuilder();
            //解析xml文件
            document = builder.parse(new File(filePath));
            //得到一个elem根元素
            Node elem = document.getElementsByTagName("map").item(0);
            //得到所有string节点,并且返回的是node的集合
            NodeList list = document.getElementsByTagName("string");
            for (int i = 0, len = list.getLength(); i < len; i++) {
                //将node转化为element
                Element personElement = (Element) list.item(i);
                //拿到name属性
                Attr attributeNode = personElement.getAttributeNode("name");
                String key = attributeNode.getValue();
                if (newName.equals(key)) {
                    if (personElement.hasAttribute("timeSort")) {
                        personElement.getAttributeNode("timeSort").setValue(String.valueOf(System.currentTimeMillis()));
                    } else {
                        Attr attribute = document.createAttribute("timeSort");
                        attribute.setValue(String.valueOf(System.currentTimeMillis()));
                        personElement.setAttributeNode(attribute);
                    }
                    saveDocument(document, filePath);
                    return;
                }
            }
            //如果没有找到那就新建一个标签
            Element newElem = document.createElement("string");
            Attr sex = document.createAttribute("name");
            sex.setValue(newName);

            newElem.appendChild(document.createTextNode(password));
            newElem.setAttributeNode(sex);
            Attr timeSortAttr = document.createAttribute("timeSort");
            if (TextUtils.isEmpty(timeSort)) {
                timeSortAttr.setValue(String.valueOf(System.currentTimeMillis()));
            } else {
                timeSortAttr.setValue(timeSort);
            }
            newElem.setAttributeNode(timeSortAttr);

            elem.appendChild(newElem);
            saveDocument(document, filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void removeEntry(String username) {
        if (TextUtils.isEmpty(username)) {
            return;
        }
        String newName = ShiftCipher.encode(username);
        File file = new File(BaseApplication.appInstance.getFilesDir().getPath() + File.separator + STORE_NAME + "1.xml");
        //得到DOM解析器的工厂实例
        if (file.exists()) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder;
            org.w3c.dom.Document document;
            try {
                //从DOM工厂中获得DOM解析器
                builder = factory.newDocumentBuilder();
                //解析xml文件
                document = builder.parse(file);
                //得到所有string节点,并且返回的是node的集合
                NodeList list = document.getElementsByTagName("string");
                for (int i = 0, len = list.getLength(); i < len; i++) {
                    //将node转化为element
                    Element personElement = (Element) list.item(i);
                    //拿到name属性
                    Attr attributeNode = personElement.getAttributeNode("name");
                    String key = attributeNode.getValue();
                    if (newName.equals(key)) {
                        personElement.getParentNode().removeChild(personElement);
                    }
                }
                saveDocument(document, file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        CloudSync.removeUser(username);
    }

    public static void saveDocument(org.w3c.dom.Document doc, String filePath) {//通过dom树来更新配置文件
        try {
            // 将给定 document 转换为提供的 XML 文件。
            Transformer tf = TransformerFactory.newInstance().newTransformer();
            // 指定输出编码
            tf.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            // 更新xml文件
            tf.transform(new DOMSource(doc), new StreamResult(new File(filePath)));
        } catch (Exception e) {
            System.out.println("更新" + filePath + "出错：" + e);
            e.printStackTrace();
        }
    }

    public static List<SimpleUser> loadUsers() {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        try {
            SAXParser parser = factory.newSAXParser();
            UserSaxHandler handler = new UserSaxHandler();
            parser.parse(new File(BaseApplication.appInstance.getFilesDir().getPath() + File.separator + STORE_NAME + "1.xml"), handler);
            if (handler.getUsers() != null) {
                return handler.getUsers();
            } else {
                return new ArrayList<>();
            }
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
            return new ArrayList<>();
        } catch (SAXException e) {
            e.printStackTrace();
            File file = new File(BaseApplication.appInstance.getFilesDir().getPath() + File.separator + STORE_NAME + "1.xml");
            if (file.exists()) {
                file.delete();
            }
            return new ArrayList<>();
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static void saveUser(SimpleUser user) {
        if (TextUtils.isEmpty(user.getUsername()) || TextUtils.isEmpty(user.getPassword())) {
            return;
        }
        List<SimpleUser> users = loadUsers();
        if (users.size() > 0) {
            for (SimpleUser tempUser : users) {
                if (TextUtils.equals(tempUser.getUsername(), user.getUsername())) {
                    saveCredentials(user.getUsername(), user.getPassword(), null);
                    CloudSync.saveUser(user);
                    return;
                }
            }
            addEntry(ShiftCipher.encode(user.getUsername()), ShiftCipher.encode(user.getPassword()), user.getTimeSort());
        } else {
            addEntry(ShiftCipher.encode(user.getUsername()), ShiftCipher.encode(user.getPassword()), user.getTimeSort());
        }
        CloudSync.saveUser(user);
    }

    public static void addEntry(final String key, final String code, final String timeSort) {
        File file = new File(BaseApplication.appInstance.getFilesDir().getPath() + File.separator + STORE_NAME + "1.xml");
        if (file.exists()) {
            upsertEntry(file.getAbsolutePath(), key, code, timeSort);
        } else {
            String credentialString = "<string name=\"" + key + "\" timeSort=\"" + System.currentTimeMillis() + "\">" + code + "</string>";
            String initUserData = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + "<map>\n" + credentialString + "\n" + "</map>";
            FileUtils.writeStringToFile(BaseApplication.appInstance.getFilesDir().getPath() + File.separator + STORE_NAME + "1.xml", initUserData);
        }
    }

    public static void storeEntry(final String key, final String code, final String timeSort) {
        File file = new File(BaseApplication.appInstance.getFilesDir().getPath() + File.separator + STORE_NAME + "1.xml");
        if (file.exists()) {
            updateEntry(file.getAbsolutePath(), key, timeSort, code);
        } else {
            String credentialString = "<string name=\"" + key + "\">" + code + "</string>";
            String initUserData = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + "<map>\n" + credentialString + "\n" + "</map>";
            FileUtils.writeStringToFile(BaseApplication.appInstance.getFilesDir().getPath() + File.separator + STORE_NAME + "1.xml", initUserData);
        }
    }

    public static void updateEntry(String filePath, String key, String timeSort, String code) {
        //得到DOM解析器的工厂实例
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder;
        org.w3c.dom.Document document;
        try {
            //从DOM工厂中获得DOM解析器
            builder = factory.newDocumentBuilder();
            //解析xml文件
            document = builder.parse(new File(filePath));
            //得到所有string节点,并且返回的是node的集合
            NodeList list = document.getElementsByTagName("string");
            for (int i = 0, len = list.getLength(); i < len; i++) {
                //将node转化为element
                Element personElement = (Element) list.item(i);
                if (!TextUtils.isEmpty(timeSort)) {
                    Attr attributeNode = personElement.getAttributeNode("name");
                    String oldName = attributeNode.getValue();
                    if (timeSort.equals(oldName)) {
                        attributeNode.setValue(key);
                        if (personElement.hasAttribute("timeSort")) {
                            personElement.getAttributeNode("timeSort").setValue(String.valueOf(System.currentTimeMillis()));
                        } else {
                            Attr attribute = document.createAttribute("timeSort");
                            attribute.setValue(String.valueOf(System.currentTimeMillis()));
                            personElement.setAttributeNode(attribute);
                        }
                        break;
                    }
                } else {
                    //拿到name属性
                    Attr attributeNode = personElement.getAttributeNode("name");
                    String name = attributeNode.getValue();
                    if (key.equals(name) && !code.equals(personElement.getTextContent())) {
                        personElement.setTextContent(code);
                        if (personElement.hasAttribute("timeSort")) {
                            personElement.getAttributeNode("timeSort").setValue(String.valueOf(System.currentTimeMillis()));
                        } else {
                            Attr attribute = document.createAttribute("timeSort");
                            attribute.setValue(String.valueOf(System.currentTimeMillis()));
                            personElement.setAttributeNode(attribute);
                        }
                        break;
                    } else if (key.equals(name) && code.equals(personElement.getTextContent())) {
                        if (personElement.hasAttribute("timeSort")) {
                            personElement.getAttributeNode("timeSort").setValue(String.valueOf(System.currentTimeMillis()));
                        } else {
                            Attr attribute = document.createAttribute("timeSort");
                            attribute.setValue(String.valueOf(System.currentTimeMillis()));
                            personElement.setAttributeNode(attribute);
                        }
                    }
                }
            }
            saveDocument(document, filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void saveCredentials(final String username, final String password, final String timeSort) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            return;
        }
        storeEntry(
                ShiftCipher.encode(username),
                ShiftCipher.encode(password),
                !TextUtils.isEmpty(timeSort)?ShiftCipher.encode(timeSort):""
        );
        CloudSync.saveCredentials(username, password, timeSort);
    }
}
