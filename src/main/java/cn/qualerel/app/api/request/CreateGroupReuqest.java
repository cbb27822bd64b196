package cn.qualerel.app.api.request;

/**
 * Used only as a type of ApiService (no caller reads its members).
 */
public class CreateGroupReuqest {
}
