package com.nd.schoollife.common.enums;

/** Stand-in (maker's schoollife/forum UI): the roles of a user in a section and what they allow. */
public class RoleAuthority {

    public enum CommunityRole {
        NOTMEMBER(0), CREATOR(1), ADMIN(2), MENBER(3), NOTAPPROVAL(4);

        private final int value;

        CommunityRole(int value) {
            this.value = value;
        }

        public int val() {
            return value;
        }

        /** Only the creator dismisses a section (the others quit it). */
        public static boolean isDismissCommunityEnable(int role) {
            return role == CREATOR.value;
        }

        /** Everybody may see a section's information. */
        public static boolean isViewCommunityInfoEnable(int role) {
            return true;
        }
    }
}
