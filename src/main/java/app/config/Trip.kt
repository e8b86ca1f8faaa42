/*
 * Holds one trip record (status, cost breakdown, optional vehicle, entry and exit points, dates,
 * masked card, flags, notes and per-toll charges) and moves it across Android Parcels.
 * Trip.writeToParcel writes each field in a fixed order and hands nested values to the
 * writeToParcel of Cost, Location, Note, Toll and the Status subclasses. Trip.CREATOR reads them
 * back in exactly that order. Any change to a field's position, encoding or presence on one side
 * must be made on the other too, or every later read is misaligned. Several fields repeat others
 * under second names and are set once at construction.
 */
package app.config

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.clicks.ParcelUtilsKt.readBigDecimal
import app.clicks.ParcelUtilsKt.readDate
import app.clicks.ParcelUtilsKt.writeBigDecimal
import app.clicks.ParcelUtilsKt.writeDate
import java.math.BigDecimal
import java.util.Date
import tech.calviren.gotoll.domain.models.Vehicle

@SuppressLint("ParcelCreator")
data class Trip(
    @JvmField val tripId: String,
    @JvmField val status: Status,
    @JvmField val cost: Cost,
    @JvmField val vehicle: Vehicle?,
    @JvmField val detailMapUrl: String,
    @JvmField val listMapUrl: String,
    @JvmField val entry: Location,
    @JvmField val exit: Location,
    @JvmField val recordDate: Date,
    @JvmField val dueDate: Date,
    @JvmField val card: ObscuredPaymentCard,
    @JvmField val paymentError: Boolean,
    @JvmField val isDelayedDetection: Boolean,
    @JvmField val isRejectable: Boolean,
    @JvmField val isReconciled: Boolean,
    @JvmField val notes: List<Note>,
    @JvmField val rejectReason: String?,
    @JvmField val tolls: List<Toll>,
    @JvmField val payable: Boolean
) : Parcelable {
    /**
     * True only for the two object statuses, Unpaid and Paid, and false for Overdue, Disputed and
     * Rejected; it is computed from status on each read and has no backing field.
     */
    val isResolved get() = status is Status.Unpaid || status is Status.Paid

    /** Whether the trip counts toward the pending-trips totals: the payable ones. */
    @JvmField val selected: Boolean = payable

    // The same values under the names the Java callers read them by.
    @JvmField val id: String = tripId
    @JvmField val createdAt: Date = recordDate
    @JvmField val video: Boolean = isDelayedDetection
    @JvmField val rejectable: Boolean = isRejectable
    /**
     * nonRejectable copies isReconciled, not the negation of isRejectable, so rejectable and
     * nonRejectable can both be true.
     */
    @JvmField val nonRejectable: Boolean = isReconciled
    @JvmField val events: List<Note> = notes

    fun getCard(): ObscuredPaymentCard = card

    fun getCost(): Cost = cost

    fun isPayable(): Boolean = payable

    /**
     * Trip writes its status with writeParcelable, which records the concrete class in the parcel,
     * and that class selects which CREATOR below reads it back.
     */
    sealed class Status: Parcelable {
        object Unpaid: Status() {
            override fun describeContents() = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                // One int is written as the object's payload; the matching createFromParcel reads
                // and discards it, then returns the singleton so `is` and == checks on the status
                // still hold.
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object: Parcelable.Creator<Unpaid> {
                override fun createFromParcel(parcel: Parcel): Unpaid {
                    parcel.readInt()
                    return Unpaid
                }

                override fun newArray(size: Int): Array<Unpaid?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object Paid: Status() {
            override fun describeContents() = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                // Same one-int payload as Unpaid, and the reader must consume it so the stream
                // stays aligned for the fields that follow.
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object: Parcelable.Creator<Paid> {
                override fun createFromParcel(parcel: Parcel): Paid {
                    parcel.readInt()
                    return Paid
                }

                override fun newArray(size: Int): Array<Paid?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Overdue, Disputed and Rejected each carry one date written with writeDate; the reader
         * applies !! to readDate, so a null coming back throws a NullPointerException while
         * unparcelling.
         */
        class Overdue(val date: Date): Status() {
            override fun describeContents() = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                writeDate(out, date)
            }

            companion object {
                @JvmField
                val CREATOR = object: Parcelable.Creator<Overdue> {
                    override fun createFromParcel(parcel: Parcel): Overdue {
                        return Overdue(readDate(parcel)!!)
                    }

                    override fun newArray(size: Int): Array<Overdue?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        class Disputed(val date: Date): Status() {
            override fun describeContents() = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                writeDate(out, date)
            }

            companion object {
                @JvmField
                val CREATOR = object: Parcelable.Creator<Disputed> {
                    override fun createFromParcel(parcel: Parcel): Disputed {
                        return Disputed(readDate(parcel)!!)
                    }

                    override fun newArray(size: Int): Array<Disputed?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        class Rejected(val date: Date): Status() {
            override fun describeContents() = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                writeDate(out, date)
            }

            companion object {
                @JvmField
                val CREATOR = object: Parcelable.Creator<Rejected> {
                    override fun createFromParcel(parcel: Parcel): Rejected {
                        return Rejected(readDate(parcel)!!)
                    }

                    override fun newArray(size: Int): Array<Rejected?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    override fun describeContents() = 0
    /**
     * Fields go out in the same order as the CREATOR's constructor arguments, with booleans as 1
     * or 0 ints and lists as a count followed by the items.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tripId)
        // Only the status carries a type tag; the nested values below are written inline, so each
        // must be read by its own CREATOR in the same slot.
        out.writeParcelable(status, flags)
        cost.writeToParcel(out, flags)

        // A 0 or 1 presence flag comes before the vehicle; after a 0 nothing else is written, and
        // the reader returns null without touching Vehicle.CREATOR.
        vehicle.let {
            if (it == null) out.writeInt(0) else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }

        out.writeString(detailMapUrl)
        out.writeString(listMapUrl)
        entry.writeToParcel(out, flags)
        exit.writeToParcel(out, flags)
        // These two dates use Java serialization, while the Location, Note and Status dates go
        // through writeDate, and the reader must match each choice.
        out.writeSerializable(recordDate)
        out.writeSerializable(dueDate)
        card.writeToParcel(out, flags)
        out.writeInt(if (paymentError) 1 else 0)
        out.writeInt(if (isDelayedDetection) 1 else 0)
        out.writeInt(if (isRejectable) 1 else 0)
        out.writeInt(if (isReconciled) 1 else 0)
        // Example: two notes write 2, then the first note's message and date, then the second's;
        // the reader's List(2) calls Note.CREATOR twice in that same order.
        out.writeInt(notes.size)
        notes.forEach { it.writeToParcel(out, flags) }
        // rejectReason may be null; Parcel.writeString accepts null and readString returns it, so
        // no presence flag is needed.
        out.writeString(rejectReason)
        out.writeInt(tolls.size)
        tolls.forEach { it.writeToParcel(out, flags) }
        // selected and the alias fields are not parcelled; they are derived again from the
        // constructor values when the CREATOR builds the new Trip.
        out.writeInt(if (payable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<Trip> {
            // The !! on tripId, the two map URLs and the status makes a null in any of them throw;
            // the casts on the two serialized dates throw ClassCastException if another type was
            // written there.
            override fun createFromParcel(parcel: Parcel): Trip {
                return Trip(
                    parcel.readString()!!,
                    parcel.readParcelable<Status>(Trip::class.java.classLoader)!!,
                    Cost.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Vehicle.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    Location.CREATOR.createFromParcel(parcel),
                    Location.CREATOR.createFromParcel(parcel),
                    parcel.readSerializable() as Date,
		    parcel.readSerializable() as Date,
                    ObscuredPaymentCard.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    List(parcel.readInt()) { Note.CREATOR.createFromParcel(parcel) },
                    parcel.readString(),
                    List(parcel.readInt()) { Toll.CREATOR.createFromParcel(parcel) },
                    parcel.readInt() != 0
                )
            }

            // Returns an all-null array of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<Trip?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Six amounts plus an optional discount code; every amount is required on read, since the
     * CREATOR applies !! to each readBigDecimal result.
     */
    data class Cost(
        @JvmField val totalAmount: BigDecimal,
        @JvmField val amountDue: BigDecimal,
        @JvmField val serviceFee: BigDecimal,
        @JvmField val tollFee: BigDecimal,
        @JvmField val discount: BigDecimal,
        @JvmField val discountCode: String?,
        @JvmField val refund: BigDecimal
    ): Parcelable {
        // The total and the amount due under the names the Java callers read them by.
        @JvmField val total: BigDecimal = totalAmount
        @JvmField val amount: BigDecimal = amountDue
        /**
         * gross repeats totalAmount and net repeats amountDue, so total, gross and totalAmount
         * always hold the same value, as do amount, net and amountDue.
         */
        @JvmField val gross: BigDecimal = totalAmount
        @JvmField val net: BigDecimal = amountDue
        @JvmField val service: BigDecimal = serviceFee
        /**
         * This tolls is a single BigDecimal copied from tollFee, distinct from Trip.tolls, the
         * list of per-toll charges.
         */
        @JvmField val tolls: BigDecimal = tollFee

        fun getAmount(): BigDecimal = amountDue

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            writeBigDecimal(out, totalAmount)
            writeBigDecimal(out, amountDue)
            writeBigDecimal(out, serviceFee)
            writeBigDecimal(out, tollFee)
            writeBigDecimal(out, discount)
            // The discount code sits between discount and refund in the stream, so the reader's
            // readString call must stay in that slot.
            out.writeString(discountCode)
            writeBigDecimal(out, refund)
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<Cost> {
                override fun createFromParcel(parcel: Parcel): Cost {
                    return Cost(
                        readBigDecimal(parcel)!!,
                        readBigDecimal(parcel)!!,
                        readBigDecimal(parcel)!!,
                        readBigDecimal(parcel)!!,
                        readBigDecimal(parcel)!!,
                        parcel.readString(),
                        readBigDecimal(parcel)!!
                    )
                }

                override fun newArray(size: Int): Array<Cost?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Both strings are required on read through !!, while time may be null and is passed on as
     * readDate returns it.
     */
    data class Location(
        @JvmField val tollWay: String,
        @JvmField val displayName: String,
        @JvmField val latitude: Double,
        @JvmField val longitude: Double,
        @JvmField val time: Date?
    ): Parcelable {
        // The display name and time under the names the Java callers read them by.
        @JvmField val name: String = displayName
        @JvmField val timestamp: Date? = time

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(tollWay)
            out.writeString(displayName)
            // Latitude and longitude go out as raw doubles with no range check on either side.
            out.writeDouble(latitude)
            out.writeDouble(longitude)
            writeDate(out, time)
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<Location> {
                override fun createFromParcel(parcel: Parcel): Location {
                    return Location(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readDouble(),
                        parcel.readDouble(),
                        readDate(parcel)
                    )
                }

                override fun newArray(size: Int): Array<Location?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Note(val message: String, val recordDate: Date): Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
            writeDate(out, recordDate)
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<Note> {
                override fun createFromParcel(parcel: Parcel): Note {
                    return Note(
                        parcel.readString()!!,
                        readDate(parcel)!!
                    )
                }

                override fun newArray(size: Int): Array<Note?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Toll(@JvmField val location: Location, @JvmField val cost: BigDecimal): Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            location.writeToParcel(out, flags)
            // The cost uses Java serialization here, not writeBigDecimal as Cost does, and the
            // reader casts it back to BigDecimal after reading the location in Location's own
            // format.
            out.writeSerializable(cost)
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<Toll> {
                override fun createFromParcel(parcel: Parcel): Toll {
                    return Toll(
                        Location.CREATOR.createFromParcel(parcel),
                        parcel.readSerializable() as BigDecimal
                    )
                }

                // Returns an all-null array of the requested size.
                override fun newArray(size: Int): Array<Toll?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
