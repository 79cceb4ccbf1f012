// Stand-in for the Jivo SDK contact info: the client's name, email, phone and description.
package com.jivosite.sdk.support.builders;

public final class ContactInfo {
    public final String name, email, phone, description;

    private ContactInfo(Builder b) {
        name = b.name;
        email = b.email;
        phone = b.phone;
        description = b.description;
    }

    public static final class Builder {
        private String name, email, phone, description;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public ContactInfo build() {
            return new ContactInfo(this);
        }
    }
}
