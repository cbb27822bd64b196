/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package cn.qualerel.app.api.entity;

public class CommentEntity {
}
