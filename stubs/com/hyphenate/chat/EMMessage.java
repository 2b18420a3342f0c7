/*
 * Stand-in for the Hyphenate IM SDK's EMMessage: one chat message with its body, its extension
 * attributes and its send state. Messages live in the memory of this process (see EMChatManager).
 */
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.EMCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage implements Parcelable {

    /**
     * Unlike the SDK's Type, this stub has no FILE or CMD values, so file and command messages
     * cannot be made or parsed here.
     */
    public enum Type {TXT, IMAGE, VIDEO, LOCATION, VOICE}

    public enum Direct {SEND, RECEIVE}

    public enum ChatType {Chat, GroupChat, ChatRoom}

    public enum Status {SUCCESS, FAIL, INPROGRESS, CREATE}

    private static final AtomicLong nextId = new AtomicLong(System.currentTimeMillis() * 1000);

    private String msgId;
    private String from;
    private String to;
    /** Set when the message is made (rows may turn a message's direction for their layout). */
    private String conversationId;
    private Type type;
    private EMMessageBody body;
    private Direct direct = Direct.SEND;
    private ChatType chatType = ChatType.Chat;
    private Status status = Status.CREATE;
    private long msgTime;
    private boolean unread;
    private JSONObject attributes = new JSONObject();
    private EMCallBack messageStatusCallback;

    private EMMessage(Type type, EMMessageBody body, String to) {
        this.msgId = String.valueOf(nextId.incrementAndGet());
        this.from = EMClient.getInstance().getCurrentUser();
        this.to = to;
        this.conversationId = to;
        this.type = type;
        this.body = body;
        this.msgTime = System.currentTimeMillis();
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(Type.TXT, new EMTextMessageBody(content), username);
    }

    /** Returns null when the file does not exist, as for the other file messages. */
    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String username) {
        // The sendOriginalImage argument is ignored here, while the SDK uses it to choose between
        // sending the original picture and a compressed one.
        File file = new File(filePath);
        return file.exists() ? new EMMessage(Type.IMAGE, new EMImageMessageBody(file), username) : null;
    }

    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String username) {
        File file = new File(filePath);
        return file.exists() ? new EMMessage(Type.VOICE, new EMVoiceMessageBody(file, timeLength), username) : null;
    }

    public static EMMessage createVideoSendMessage(String videoFilePath, String imageThumbPath, int timeLength, String username) {
        return new File(videoFilePath).exists()
                ? new EMMessage(Type.VIDEO, new EMVideoMessageBody(videoFilePath, imageThumbPath, timeLength), username) : null;
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String locationAddress, String username) {
        return new EMMessage(Type.LOCATION, new EMLocationMessageBody(locationAddress, latitude, longitude), username);
    }

    /** The copy that a receiving account stores: same id, body and attributes, direction RECEIVE. */
    EMMessage copyForReceiver() {
        EMMessage copy = new EMMessage(type, body.copyForReceiver(), to);
        copy.msgId = msgId;
        copy.from = from;
        copy.chatType = chatType;
        copy.conversationId = chatType == ChatType.Chat ? from : to;
        copy.msgTime = msgTime;
        copy.direct = Direct.RECEIVE;
        copy.status = Status.SUCCESS;
        copy.unread = true;
        try {
            copy.attributes = new JSONObject(attributes.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return copy;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Direct direct() {
        return direct;
    }

    public void setDirection(Direct direct) {
        this.direct = direct;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    /** The peer for a single chat, the group or room id otherwise. */
    public String conversationId() {
        return conversationId;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return messageStatusCallback;
    }

    /**
     * Unlike the SDK's EMMessage, which also has setAttribute overloads for long and JSONObject
     * values, this stub accepts only String, int, boolean and JSONArray values.
     */
    public void setAttribute(String attribute, String value) {
        put(attribute, value);
    }

    public void setAttribute(String attribute, int value) {
        put(attribute, value);
    }

    public void setAttribute(String attribute, boolean value) {
        put(attribute, value);
    }

    public void setAttribute(String attribute, JSONArray value) {
        put(attribute, value);
    }

    synchronized void put(String attribute, Object value) {
        try {
            attributes.put(attribute, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public synchronized String getStringAttribute(String attribute, String defaultValue) {
        return attributes.has(attribute) ? attributes.optString(attribute, defaultValue) : defaultValue;
    }

    public synchronized int getIntAttribute(String attribute, int defaultValue) {
        return attributes.optInt(attribute, defaultValue);
    }

    public synchronized boolean getBooleanAttribute(String attribute, boolean defaultValue) {
        return attributes.optBoolean(attribute, defaultValue);
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", type:" + type + ", id:" + msgId + ", attributes:" + attributes + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(msgId);
        out.writeString(from);
        out.writeString(to);
        out.writeString(conversationId);
        out.writeInt(type.ordinal());
        out.writeInt(direct.ordinal());
        out.writeInt(chatType.ordinal());
        out.writeInt(status.ordinal());
        out.writeLong(msgTime);
        out.writeInt(unread ? 1 : 0);
        out.writeString(attributes.toString());
        body.write(out);
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel in) {
            EMMessage message = new EMMessage(null, null, null);
            message.msgId = in.readString();
            message.from = in.readString();
            message.to = in.readString();
            message.conversationId = in.readString();
            message.type = Type.values()[in.readInt()];
            message.direct = Direct.values()[in.readInt()];
            message.chatType = ChatType.values()[in.readInt()];
            message.status = Status.values()[in.readInt()];
            message.msgTime = in.readLong();
            message.unread = in.readInt() == 1;
            try {
                message.attributes = new JSONObject(in.readString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            message.body = readBody(message.type, in);
            return message;
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };

    private static EMMessageBody readBody(Type type, Parcel in) {
        switch (type) {
            case IMAGE:
                return new EMImageMessageBody(new File(in.readString()));
            case VOICE:
                return new EMVoiceMessageBody(new File(in.readString()), in.readInt());
            case VIDEO:
                return new EMVideoMessageBody(in.readString(), in.readString(), in.readInt());
            case LOCATION:
                return new EMLocationMessageBody(in.readString(), in.readDouble(), in.readDouble());
            default:
                return new EMTextMessageBody(in.readString());
        }
    }
}
