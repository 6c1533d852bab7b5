package com.valmerex.travel.model;

/**
 * A tapped push message: the action is read back as the action type, the action content as the
 * param.
 */
public class ActionEvent {

    private String title;
    private String content;
    private ActionType action;
    private String actionContent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ActionType getActionType() {
        return action;
    }

    public void setAction(ActionType action) {
        this.action = action;
    }

    public String getParam() {
        return actionContent;
    }

    public void setActionContent(String actionContent) {
        this.actionContent = actionContent;
    }

}
