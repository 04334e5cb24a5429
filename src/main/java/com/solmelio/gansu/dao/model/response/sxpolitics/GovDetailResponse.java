/*
 * A board message as Gson maps it, with id, title, content and reply, each null when absent. It
 * serves on its own as the detail answer and as the element type of the list and search answers.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

import com.solmelio.gansu.common.base.CommonResponse;

/**
 * A message of the board, with its reply.
 */
public class GovDetailResponse extends CommonResponse {
    private String id;
    private String title;
    private String content;
    private String reply;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getReply() {
        return reply;
    }
}
