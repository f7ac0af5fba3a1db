/*
 * Carries one user id through Lombok-generated getters and setters.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Data;

@Data
public class FollowParam {
    private int userId;
}
