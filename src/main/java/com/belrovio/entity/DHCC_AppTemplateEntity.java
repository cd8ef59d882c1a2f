/*
 * Response entity carrying the app template. Its nested Template holds a start colour and an end
 * colour as strings, and both stay null until set.
 */
package com.belrovio.entity;

/**
 * App template (theme) config: the gradient colours the controls paint with.
 */
public class DHCC_AppTemplateEntity extends DHCC_BaseEntity {

    private Template template;

    public Template getTemplate() {
        return template;
    }

    public void setTemplate(Template template) {
        this.template = template;
    }

    /**
     * The colours are kept as unparsed text, so code that paints with them must parse them and
     * handle null.
     */
    public static class Template {
        private String color_start;
        private String color_end;

        public String getColor_start() {
            return color_start;
        }

        public void setColor_start(String color_start) {
            this.color_start = color_start;
        }

        public String getColor_end() {
            return color_end;
        }

        public void setColor_end(String color_end) {
            this.color_end = color_end;
        }
    }
}
