/*
 * Makes sure beans built by Gson from server-style JSON survive Java serialization together with
 * their nested objects and lists. Each bean is written to bytes and read back. The copy's Gson
 * JSON must equal the original's.
 */
package com.miveza.cstore.bean;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class BeanSerializationTest {

    @Test
    public void beansParsedFromTheServersJsonSerializeWithTheirEntries() throws Exception {
        Gson gson = new Gson();
        // Each sample fills nested entries (acts, stations, announcements, trivia, notice,
        // actors), so every nested class gets serialized as well.
        Object[] beans = {
                gson.fromJson("{'act':{'id':'1','actTitle':'签到'},'actList':[{'id':'2','actTitle':'邀请'}]}".replace('\'', '"'), ActivityBean.class),
                gson.fromJson("{'total':'1','data':[{'id':'7','name':'伙伴','stations':[{'stationId':3,'stationName':'首页'}]}]}".replace('\'', '"'), HomeOtherBean.class),
                gson.fromJson("{'total':'1','data':[{'annId':1,'content':'公告','status':true}]}".replace('\'', '"'), NewsListBean.class),
                gson.fromJson("{'videoId':32,'trivia':{'id':'t1'},'notice':{'id':'n1'},'actors':[{'actorId':5,'nickName':'小明'}]}".replace('\'', '"'), VideoBean.class)};
        for (Object bean : beans) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // writeObject throws NotSerializableException if any object reachable from the bean
            // does not implement Serializable.
            new ObjectOutputStream(bytes).writeObject(bean);
            Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
            // Comparing the JSON of both beans checks that every field Gson sees came back with
            // the same value.
            assertEquals(gson.toJson(bean), gson.toJson(copy));
        }
    }
}
