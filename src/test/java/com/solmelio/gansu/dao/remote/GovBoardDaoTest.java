/*
 * Tests GovBoardDao against a local server through the ServerTest helpers. Each test queues the
 * answer bodies, calls one or more DAO methods and checks the parsed values. It then checks the
 * method and path of each request and, for posts, the form body. The tests pin down which board
 * calls go as GET queries and which as POST forms, and how an image upload builds its multipart
 * body.
 */
package com.solmelio.gansu.dao.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solmelio.gansu.dao.model.params.sxpolitics.BoradEditParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradListParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradSerchParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradUpLoadParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.GovDetailParams;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

public class GovBoardDaoTest extends ServerTest {
    /**
     * A one-entry list reused for all four lookup answers, since each lookup response has the same
     * list of BoardItem shape.
     */
    private static final String ITEMS = "{\"list\":[{\"id\":\"1\",\"name\":\"Roads\"}]}";

    /**
     * Holds id=42, which setUp puts in the map; JUnit builds a new instance for each test, so the
     * map starts fresh.
     */
    private final GovDetailParams params = new GovDetailParams();
    private GovBoardDao dao;

    @Before
    public void setUp() {
        dao = new GovBoardDao(RuntimeEnvironment.getApplication(), configuration());
        params.getMap().put("id", "42");
    }

    @Test
    public void uploadImage() throws Exception {
        answer("{\"url\":\"https://img/1.png\"}");
        File image = folder.newFile("1.png");
        Files.write(image.toPath(), "PNGDATA".getBytes("UTF-8"));
        BoradUpLoadParams upload = new BoradUpLoadParams();
        upload.getMap().put("type", "message");
        upload.setFile(image);

        assertEquals("https://img/1.png", dao.uploadImage(upload).getUrl());
        String body = sent("POST", "/govapi/api/app/image/upload");
        // "message" is 7 bytes, so the type part carries Content-Length 7, then a blank line, then
        // the value.
        assertTrue(body, body.contains("name=\"type\"\r\nContent-Length: 7\r\n\r\nmessage"));
        // The file part takes its filename from the File's name, and "PNGDATA" is also 7 bytes.
        assertTrue(body, body.contains("name=\"file\"; filename=\"1.png\"\r\nContent-Length: 7\r\n\r\nPNGDATA"));
    }

    @Test
    public void getBoardDetail() throws Exception {
        answer("{\"id\":\"42\",\"title\":\"Road\",\"reply\":\"Done\"}");

        assertEquals("Done", dao.getBoardDetail(params).getReply());
        // The detail call sends the id as a GET query parameter.
        sent("GET", "/govapi/api/getAppMessageBoradContent?id=42");
    }

    @Test
    public void lookups() throws Exception {
        // The four answers are used in the order of the four calls below.
        answer(ITEMS, ITEMS, ITEMS, ITEMS);

        assertEquals("Roads", dao.getBoardDomain(params).getList().get(0).getName());
        assertEquals("Roads", dao.getBoardLeaders(params).getList().get(0).getName());
        assertEquals("Roads", dao.getBoardDepts(params).getList().get(0).getName());
        assertEquals("1", dao.getBoardTypes(params).getList().get(0).getId());
        // Only the domain lookup posts id=42 as a form; the other three send it as a GET query.
        assertEquals("id=42", sent("POST", "/govapi/api/getAppMessageBoradDomain"));
        sent("GET", "/govapi/api/getAppMessageBoradLeaderList?id=42");
        sent("GET", "/govapi/api/getAppMessageBoradDeptList?id=42");
        sent("GET", "/govapi/api/getAppMessageBoardType?id=42");
    }

    @Test
    public void getBoardStatistics() throws Exception {
        answer("{\"total\":10,\"replied\":7}");

        assertEquals(7, dao.getBoardStatistics(params).getReplied());
        sent("GET", "/govapi/api/appMessageBoradStatistics?id=42");
    }

    @Test
    public void addAndEditBoard() throws Exception {
        // "{}" parses into an object, so _success is true even though no fields are set.
        answer("{}", "{}");
        BoradEditParams edit = new BoradEditParams();
        edit.getMap().put("title", "Road");

        assertTrue(dao.addBoard(edit)._success);
        assertTrue(dao.editBoard(edit)._success);
        // Add and edit post the same form, each to its own path.
        assertEquals("title=Road", sent("POST", "/govapi/api/addAppMessageBorad"));
        assertEquals("title=Road", sent("POST", "/govapi/api/editAppMessageBorad"));
    }

    @Test
    public void getBoardListAndSearchBoard() throws Exception {
        answer("{\"list\":[{\"title\":\"Road\"}]}", "{\"list\":[{\"title\":\"Water\"}]}");
        BoradListParams list = new BoradListParams();
        list.getMap().put("page", "1");
        BoradSerchParams search = new BoradSerchParams();
        search.getMap().put("keyword", "water");

        assertEquals("Road", dao.getBoardList(list).getList().get(0).getTitle());
        assertEquals("Water", dao.searchBoard(search).getList().get(0).getTitle());
        sent("GET", "/govapi/api/getAppMessageBoradList?page=1");
        // The list goes as a GET query, while search posts its keyword as a form.
        assertEquals("keyword=water", sent("POST", "/govapi/api/getAppMessageBoradSearchList"));
    }

    @Test
    public void deleteBoard() throws Exception {
        answer("{}");

        assertTrue(dao.deleteBoard(params)._success);
        // Delete puts the id both in the path and in the posted form.
        assertEquals("id=42", sent("POST", "/govapi/api/deleteAppMessageBorad/42"));
    }
}
