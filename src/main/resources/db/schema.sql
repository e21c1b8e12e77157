-- Tables of the service layer, for MariaDB; run at each start (CREATE ... IF NOT EXISTS).

CREATE SEQUENCE IF NOT EXISTS seq_meeting_id START WITH 1 INCREMENT BY 1;
