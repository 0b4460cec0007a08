package unnamed

/** A form field of a form-encoded request: Retrofit's @Field. */
typealias FormField = retrofit2.http.Field

/** The form fields of a map: Retrofit's @FieldMap. */
typealias FormFieldMap = retrofit2.http.FieldMap
