/*
 * Carries the id that a registration answer returns under the JSON key id.
 */
package cn.qualerel.app.api.response;

/**
 * The answer to a registration.
 */
public class RegisterResponse {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
